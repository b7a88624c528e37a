#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin in generate-sources).

1. Takes each AAR that dependency:copy-dependencies left in target/aars: its classes.jar goes into
   target/classes (test-only AARs into target/test-classes), its res/ joins aapt's input.
2. Pins every resource that src/main/res declares to the id that the code's id tables give it
   (public.xml), packages the resources with Debian's aapt and moves the package byte from 0x7f to
   0x70, the package the code's ids belong to: in resources.arsc, in each compiled XML and in R.java.
3. Writes com/android/tools/test_config.properties so that Robolectric loads that APK.
"""
import os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
AARS = os.path.join(ROOT, "target")
T = os.environ.get("ANDROID_TARGET", AARS)  # where the outputs go
OUT = os.path.join(T, "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.miui.hybrid"
# The code's id tables and the aapt type of each holder class in them.
TABLES = ["src/main/java/com/miui/hybrid/resources2/ResourceIds.java",
          "src/main/java/com/miui/hybrid/features/miui/ResourceIds.java",
          "src/main/java/com/miui/hybrid/features/internal/FeatureResourceIds.java",
          "src/main/java/com/miui/hybrid/resources/AppIds.java",
          "src/main/java/com/miui/hybrid/features/internal/account/ResIds.java"]
HOLDERS = {"Style": "style", "StringRes": "string", "StringIds": "string", "AppStringIds": "string",
           "LayoutRes": "layout", "LayoutIds": "layout", "Id": "id", "ViewIds": "id",
           "Drawable2": "drawable", "DrawableIds": "drawable", "Dimen": "dimen",
           "Color": "color", "PluralIds": "plurals", "Dimens": "dimen", "Drawables": "drawable"}
# R classes of the project's own packages that the code imports; aapt writes them too.
OWN_R = ["com.miui.hybrid.game", "com.miui.hybrid.game.ad.sdk", "com.miui.hybrid.widgets",
         "com.mi.webview"]


def aar_list(folder):
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def take_aars():
    """Unpacks the AARs; returns [(res dir, package)] of the main ones."""
    main = aar_list(os.path.join(AARS, "aars"))
    test = [a for a in aar_list(os.path.join(AARS, "aars-test")) if a not in main]
    libs = []
    for folder, names, classes in ((os.path.join(AARS, "aars"), main, "classes"),
                                   (os.path.join(AARS, "aars-test"), test, "test-classes")):
        for name in names:
            into = os.path.join(OUT, "aar", name[:-4])
            if not os.path.isdir(into):
                with zipfile.ZipFile(os.path.join(folder, name)) as z:
                    z.extractall(into)
                jar = os.path.join(into, "classes.jar")
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, classes))
            res = os.path.join(into, "res")
            # The old support library is there for Fresco 1.13's classes alone (Pools); its
            # resources would clash with androidx.core's.
            if classes == "classes" and os.path.isdir(res) and os.listdir(res) and not name.startswith("com.android.support."):
                pkg = ET.parse(os.path.join(into, "AndroidManifest.xml")).getroot().get("package")
                libs.append((res, pkg))
    return libs


def table_ids():
    """(type, name) -> id, from the code's tables; a name given two ids stops the build."""
    ids = {}
    for path in TABLES:
        holder = None
        for line in open(os.path.join(ROOT, path), encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                holder = HOLDERS.get(m.group(1))
            for m in re.finditer(r"\b(\w+)\s*=\s*(\d{9,}|0x[0-9a-fA-F]{8})\s*;", line):
                if holder:
                    key, value = (holder, m.group(1)), int(m.group(2), 0)
                    if ids.setdefault(key, value) != value:
                        sys.exit("id tables disagree on %s/%s" % key)
    return ids


def declared(res):
    """(type, name) pairs that src/main/res declares, and the @+id names its layouts make."""
    names, new_ids = set(), set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        for f in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, f)
            if kind == "values":
                for e in ET.parse(path).getroot():
                    tag = e.get("type") if e.tag == "item" else e.tag
                    if tag == "string-array":
                        tag = "array"
                    if e.tag != "public" and e.get("name"):
                        names.add((tag, e.get("name")))
            else:
                names.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    new_ids.update(re.findall(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()))
    return names, new_ids


def write_public(res, ids):
    names, new_ids = declared(res)
    lines = ["<?xml version=\"1.0\" encoding=\"utf-8\"?>", "<resources>"]
    for name in sorted(new_ids):
        if ("id", name) not in names:
            lines.append('  <item type="id" name="%s"/>' % name)
            names.add(("id", name))
    for kind, name in sorted(names):
        value = ids.get((kind, name))
        if value is not None:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, 0x7f000000 | value & 0xffffff))
    lines.append("</resources>")
    folder = os.path.join(OUT, "public-res", "values")
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")
    return os.path.dirname(folder)


# --- moving the package byte from 0x7f to 0x70 -------------------------------------------------
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_id(buf, at):
    if buf[at + 3] == 0x7f:
        buf[at + 3] = 0x70


def fix_value(buf, at):
    """Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if buf[at + 3] in REFERENCE_TYPES:
        fix_id(buf, at + 4)


def fix_arsc(buf):
    _, header, size, _ = struct.unpack_from("<HHII", buf, 0)
    at = header
    while at < size:
        ctype, cheader, csize = struct.unpack_from("<HHI", buf, at)
        if ctype == 0x0200:  # package
            if buf[at + 8] == 0x7f:
                struct.pack_into("<I", buf, at + 8, 0x70)
            sub = at + cheader
            while sub < at + csize:
                stype, sheader, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype == 0x0201:  # type chunk: entries
                    count, start = struct.unpack_from("<II", buf, sub + 12)
                    for i in range(count):
                        off = struct.unpack_from("<I", buf, sub + sheader + 4 * i)[0]
                        if off == 0xffffffff:
                            continue
                        e = sub + start + off
                        esize, flags = struct.unpack_from("<HH", buf, e)
                        if flags & 0x0001:  # complex: map entry
                            fix_id(buf, e + 8)  # parent
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            m = e + esize
                            for _ in range(n):
                                fix_id(buf, m)
                                fix_value(buf, m + 4)
                                m += 12
                        else:
                            fix_value(buf, e + esize)
                sub += ssize
        at += csize


def add_library_chunk(buf):
    """Appends to the package chunk a library chunk that maps the package's name to 0x70: without
    it the asset manager cannot resolve a style's parent or attributes within a package that is
    neither 0x7f nor 0x01."""
    at = struct.unpack_from("<H", buf, 2)[0]
    while struct.unpack_from("<H", buf, at)[0] != 0x0200:
        at += struct.unpack_from("<I", buf, at + 4)[0]
    name = PACKAGE.encode("utf-16-le").ljust(256, b"\0")
    lib = struct.pack("<HHII", 0x0203, 12, 12 + 260, 1) + struct.pack("<I", 0x70) + name
    end = at + struct.unpack_from("<I", buf, at + 4)[0]
    buf[end:end] = lib
    struct.pack_into("<I", buf, at + 4, end - at + len(lib))
    struct.pack_into("<I", buf, 4, len(buf))


def fix_xml(buf):
    _, header, size = struct.unpack_from("<HHI", buf, 0)
    at = header
    while at < size:
        ctype, cheader, csize = struct.unpack_from("<HHI", buf, at)
        if ctype == 0x0180:  # resource map
            for i in range(at + cheader, at + csize, 4):
                fix_id(buf, i)
        elif ctype == 0x0102:  # start element
            ext = at + cheader
            attr_start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        at += csize


def fix_apk(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w") as zout:
        for item in zin.infolist():
            buf = bytearray(zin.read(item.filename))
            if item.filename == "resources.arsc":
                fix_arsc(buf)
                add_library_chunk(buf)
            elif item.filename.endswith(".xml") and buf[:2] == b"\x03\x00":
                fix_xml(buf)
            zout.writestr(item, bytes(buf))


def main():
    os.makedirs(OUT, exist_ok=True)
    libs = take_aars()
    res = os.path.join(ROOT, "src", "main", "res")
    public = write_public(res, table_ids())
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    raw = os.path.join(OUT, "raw.apk")
    extra = sorted(set(p for _, p in libs) | set(OWN_R))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", res, "-S", public, "-J", gen, "-F", raw, "--extra-packages", ":".join(extra)]
    for folder, _ in libs:
        cmd += ["-S", folder]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-A", os.path.join(ROOT, "stubs", "assets")]
    subprocess.run(cmd, check=True)
    apk = os.path.join(OUT, "resources.apk")
    fix_apk(raw, apk)
    for folder, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read()
            open(path, "w", encoding="utf-8").write(re.sub(r"\b0x7f([0-9a-f]{6})\b", r"0x70\1", text))
    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), PACKAGE))


if __name__ == "__main__":
    main()
