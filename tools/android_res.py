#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AAR libraries' classes on the class path and
links the app's resources with Debian's aapt (aapt1) into the resource apk Robolectric reads.

  python3 tools/android_res.py <basedir>

1. Unpacks every AAR that dependency:copy-dependencies left in target/aar-files/<scope>/ and
   extracts its classes.jar and libs/*.jar into target/classes (test scope: only the classes, into
   target/test-classes).
   This is redone only when the set of AARs changes, and then target/classes is dropped first.
2. Rewrites the libraries' res into what aapt1 reads, stages the app's res (navigation graphs
   become xml/aapt1nav_NAME plus a navigation alias) and runs aapt package.
3. aapt writes com.example.d4y.R (so the hand-written com.example.rideshare.R stays); each library
   package gets an R whose inner classes extend that one's.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGE = "com.example.d4y"


def unpack_aars(target):
    aar_dir = os.path.join(target, "aar-files")
    aars = sorted(glob.glob(os.path.join(aar_dir, "*", "*.aar")))
    stamp_text = "\n".join(os.path.relpath(a, aar_dir) for a in aars)
    out = os.path.join(target, "aar")
    stamp = os.path.join(out, "stamp")
    if os.path.exists(stamp) and open(stamp).read() == stamp_text:
        return out
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(os.path.join(target, "classes"), ignore_errors=True)
    for aar in aars:
        scope = os.path.basename(os.path.dirname(aar))
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out, name)
        classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if scope != "test" and (entry == "AndroidManifest.xml" or entry.startswith("res/")):
                    z.extract(entry, dest)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = z.extract(entry, dest)
                    with zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if not member.endswith("module-info.class") and not member.startswith("META-INF/versions"):
                                j.extract(member, classes)
        if scope != "test":
            rewrite_library_res(os.path.join(dest, "res"))
    with open(stamp, "w") as f:
        f.write(stamp_text)
    return out


def rewrite_library_res(res):
    """Turns resources written for aapt2 into the forms aapt1 accepts."""
    if not os.path.isdir(res):
        return
    for d in glob.glob(os.path.join(res, "*-v3[0-9]*")):
        shutil.rmtree(d)
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        else:
            new = new.replace('="@id/', '="@+id/')
        new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
        while "@macro/" in new:
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def stage_app_res(base, target):
    staged = os.path.join(target, "aapt", "res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src", "main", "res"), staged)
    nav_dir = os.path.join(staged, "navigation")
    if os.path.isdir(nav_dir):
        os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
        items = []
        for path in sorted(glob.glob(os.path.join(nav_dir, "*.xml"))):
            name = os.path.basename(path)[:-4]
            shutil.move(path, os.path.join(staged, "xml", "aapt1nav_%s.xml" % name))
            items.append('    <item type="navigation" name="%s">@xml/aapt1nav_%s</item>' % (name, name))
        shutil.rmtree(nav_dir)
        with open(os.path.join(staged, "values", "aapt1nav.xml"), "w") as f:
            f.write("<resources>\n%s\n</resources>\n" % "\n".join(items))
    return staged


def library_packages(aar_root):
    packages = []
    for manifest in sorted(glob.glob(os.path.join(aar_root, "*", "AndroidManifest.xml"))):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages and m.group(1) != R_PACKAGE:
            packages.append(m.group(1))
    return packages


def write_r_classes(gen, packages):
    r_path = os.path.join(gen, *R_PACKAGE.split("."), "R.java")
    text = open(r_path, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    # core reads this lStar index, which aapt1 (API 29) does not know; it equals the app attribute's.
    text = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                  r"\1\n        public static int ColorStateListItem_android_lStar = \2;", text)
    with open(r_path, "w", encoding="utf-8") as f:
        f.write(text)
    inner = re.findall(r"public static class (\w+)", text)
    for package in packages:
        body = "\n".join("    public static final class %s extends %s.R.%s {}" % (c, R_PACKAGE, c) for c in inner)
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, body))


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, "target")
    aar_root = unpack_aars(target)
    staged = stage_app_res(base, target)
    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", staged]
    for res in sorted(glob.glob(os.path.join(aar_root, "*", "res"))):
        command += ["-S", res]
    command += ["--custom-package", R_PACKAGE, "-J", gen, "-F", os.path.join(target, "aapt", "resources.ap_")]
    subprocess.run(command, check=True)
    write_r_classes(gen, library_packages(aar_root))


if __name__ == "__main__":
    main()
