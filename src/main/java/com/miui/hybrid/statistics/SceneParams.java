/*
 * Builds a new org.hapjs.k.c holding scene "other" and original set to the string form of
 * refer.j(), then applies scene through b when overwrite is true and through a otherwise; refer
 * must be non-null.
 */
package com.miui.hybrid.statistics;

public class SceneParams {

    public static org.hapjs.k.c buildSceneParams(String scene, org.hapjs.k.c refer, boolean overwrite) {
        org.hapjs.k.c sceneParams = new org.hapjs.k.c();
        sceneParams.a("scene", "other")
                .a("original", refer.j().toString());
        if (overwrite) {
            sceneParams.b("scene", scene);
        } else {
            sceneParams.a("scene", scene);
        }
        return sceneParams;
    }

}
