/*
 * Combines two time-driven tickers and size reports into one progress value for a single package.
 * A load ticker with max 20 supplies roughly 0 to 19 until the four-argument preview callback sets
 * it to 20; size reports then map loaded bytes onto 20 to 80; after a qualifying install result,
 * the install ticker adds 80 to its own 0 to 19. start and stop pass this object to methods of
 * org.hapjs.distribution.b.a(), and every callback is ignored unless its package matches and the
 * tracker is running.
 */
package com.miui.hybrid.loading;

import android.util.Log;

import com.miui.hybrid.appinfo.AppMetaItem;
import com.miui.hybrid.appinfo.AppMetaManager;

import java.util.List;

import org.hapjs.model.o;

public class InstallProgressUpdater extends ProgressTracker implements
		org.hapjs.distribution.b.b_2, org.hapjs.distribution.b.c, org.hapjs.distribution.b.d {
	private ProgressTicker loadProgress = null;
	private ProgressTicker installProgress = null;
	private String packageName;
	private String subpackage;
	private boolean  finished = false;
	private String logTag="InstallProgressUpdater";

	public InstallProgressUpdater(String packageName) {
		loadProgress = new ProgressTicker();
		this.packageName = packageName;
		loadProgress.setListener(new ProgressListener(){
			@Override
			public void setProgress2(int progress) {
				InstallProgressUpdater.this.setProgress2(progress);
			}
		});
        loadProgress.setMax(20);

		installProgress = new ProgressTicker();
		installProgress.setListener(new ProgressListener(){
			@Override
			public void setProgress2(int progress) {
				// Install ticker output is shifted by 80, so its time-driven 0 to 19 appears as 80
				// to 99.
				InstallProgressUpdater.this.setProgress2(progress+80);
			}
		});
		installProgress.setMax(20);
	}

	@Override
	public void start() {
		super.start();
		org.hapjs.distribution.b.a().a(this);
		loadProgress.start();
		// Reset so that a restarted updater can run the install phase again.
		finished = false;
	}

	@Override
	public void stop() {
		super.stop();
		org.hapjs.distribution.b.a().b(this);

		loadProgress.stop();
		installProgress.stop();
        // Uses the subpackage name saved by the preview callback, which is null if that callback
        // never got that far.
        org.hapjs.distribution.b.a().b((org.hapjs.distribution.b.c)this, packageName, subpackage);
		org.hapjs.distribution.b.a().b((org.hapjs.distribution.b.d)this, packageName, subpackage);
        subpackage = null;
	}

	@Override
	public void a(String appName, String subPkgName, long loadedSize, long pkgSize) {
		if (packageName.equals(appName) && isRunning()) {
			Log.i(logTag, "subpackage="+subPkgName+", loadSize="+loadedSize+", totalSize="+pkgSize);
			//加载进度20%占用，正常进度0%～60%
			float progress = 20+ 60*(pkgSize==0?0:(float) loadedSize / pkgSize);
			setProgress2((int)progress);
		}
	}

	@Override
	public void a(String pkg, org.hapjs.distribution.h appInfo) {
		if (packageName.equals(pkg) && isRunning()) {

			Log.i(logTag, pkg + " onPreviewInfo");
			loadProgress.setProgress2(20);

			AppMetaItem appMeta = AppMetaManager.getInstance().getValidAppMeta(packageName);

			// Without valid metadata the method stops after setting 20, and subpackage stays null.
			if (appMeta == null) {
				Log.w(logTag, "onPreviewInfo: app meta is null");
				return;
			}

			// "base" is passed when the metadata lists subpackages and null otherwise; the value
			// is kept for stop.
			String subpkg = "base";
			List<o> subpackages = appMeta.getSubpackageInfos();
			if (subpackages == null || subpackages.isEmpty()) {
				subpkg = null;
			}
            org.hapjs.distribution.b.a().a((org.hapjs.distribution.b.c)this, packageName,subpkg);
			org.hapjs.distribution.b.a().a((org.hapjs.distribution.b.d)this, packageName,subpkg);
			subpackage = subpkg;
		}
	}

	@Override
	public void a(String pkg, String subpackage, int what, int extra) {
		if (packageName.equals(pkg) && isRunning()) {
			Log.i(logTag, pkg + " subpackage:" + subpackage + " onPackageInstallResult");
			finishInstall();
		}
	}

	@Override
	public void a(String pkg, int resultCode, int errorCode) {
		if (packageName.equals(pkg) && isRunning())  {
			Log.i(logTag, "onInstallResult pkg:"+pkg+" statusCode:"+resultCode+" errorCode:"+errorCode);
			// Only these result codes end the loading phase; any other code leaves the bar where
			// it is.
			if (resultCode == 0 || resultCode == 2 || resultCode == 3 ||resultCode == 5) {
				finishInstall();
			}
		}
	}

	/**
	 * Runs once per start: it stops the load ticker and starts the install ticker, and the
	 * finished flag makes duplicate results from either callback harmless.
	 */
	private void finishInstall() {
		if (!isRunning() || finished) {
			return;
		}
		finished = true;
		loadProgress.stop();
		installProgress.start();
	}
}
