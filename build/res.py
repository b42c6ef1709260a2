#!/usr/bin/env python3
"""Android resource step of the Maven build (run from pom.xml in generate-sources).

Puts the classes of every unpacked AAR into target/classes, compiles the AARs' and the app's
res/ with Debian's aapt2, links them into target/resources.ap_ with the committed R.java values
as stable ids, checks that each committed constant with a resource kept its value, writes the
library R classes and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

APP = "com.almetec.mycrgb_bc"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED = {APP: "src/main/java/com/almetec/mycrgb_bc/R.java",
             "androidx.cardview": "src/main/java/androidx/cardview/R.java",
             "androidx.lifecycle.runtime": "src/main/java/androidx/lifecycle/runtime/R.java"}
T = "target"


def aar_dirs():
    """AARs unpacked to target/aar, highest class-path priority last (the last -R wins in aapt2 link)."""
    order = [os.path.basename(p) for p in open(f"{T}/aar-order.txt").read().strip().split(os.pathsep) if p]
    dirs = []
    for name in reversed(order):
        d = f"{T}/aar/{name[:-4]}"
        if not os.path.isdir(d):
            zipfile.ZipFile(f"{T}/aar-files/{name}").extractall(d)
        dirs.append(d)
    return dirs


def unpack_classes(aars):
    os.makedirs(f"{T}/classes", exist_ok=True)
    for d in aars:
        stamp = os.path.join(d, ".unpacked")
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith("/") and n != "META-INF/MANIFEST.MF":
                            z.extract(n, f"{T}/classes")
        open(stamp, "w").close()


def rewrite(src, dst):
    """The rewrites Debian's aapt2 needs before it compiles an AAR's res folder."""
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder))
        for name in os.listdir(os.path.join(src, folder)):
            s, t = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(s, t)
                continue
            x = open(s, encoding="utf-8").read()
            x = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", x)
            x = re.sub(r"@macro/([\w.]+)", lambda g: macros[g.group(1)], x)
            if folder.startswith("values"):
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", x)
                x = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', x)
            elif folder.startswith(("layout", "xml")):
                x = x.replace('"@id/', '"@+id/')
            open(t, "w", encoding="utf-8").write(x)


def compile_res(aars):
    os.makedirs(f"{T}/res-zip", exist_ok=True)
    zips = []
    for d in aars:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = f"{T}/res-zip/{os.path.basename(d)}.zip"
        if not os.path.exists(out):
            work = f"{T}/res-work/{os.path.basename(d)}"
            rewrite(res, work)
            subprocess.run(["aapt2", "compile", "--dir", work, "-o", out], check=True)
        zips.append(out)
    app = f"{T}/res-zip/app.zip"
    subprocess.run(["aapt2", "compile", "--dir", "src/main/res", "-o", app], check=True)
    return zips + [app]


def committed_constants():
    """(package, type, name) -> value of every int in the committed R.java files."""
    out = {}
    for pkg, path in COMMITTED.items():
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                out[(pkg, kind, m.group(1))] = int(m.group(2), 0)
    return out


def link(zips, constants):
    with open(f"{T}/stable-ids.txt", "w") as f:
        for (pkg, kind, name), value in sorted(constants.items()):
            f.write(f"{APP}:{kind}/{name.replace('_', '.') if kind == 'style' else name} = 0x{value:08x}\n")
    cmd = ["aapt2", "link", "-o", f"{T}/resources.ap_", "-I", FRAMEWORK, "--manifest", "src/main/AndroidManifest.xml",
           "--auto-add-overlay", "--stable-ids", f"{T}/stable-ids.txt", "--output-text-symbols", f"{T}/R.txt",
           "--no-version-vectors"]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    for z in zips:
        cmd += ["-R", z]
    subprocess.run(cmd, check=True)


def read_symbols(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def check(constants, table):
    wrong = [f"R.{k}.{n}: committed 0x{v:08x}, linked {table[(k, n)][1]}"
             for (p, k, n), v in constants.items() if (k, n) in table and int(table[(k, n)][1], 0) != v]
    kept = sum(1 for (p, k, n) in constants if (k, n) in table)
    print(f"res.py: {kept} of {len(constants)} committed constants have a resource, all with their values"
          if not wrong else "res.py: committed constants changed value:\n  " + "\n  ".join(wrong))
    if wrong:
        sys.exit(1)


def library_r(aars, table):
    base = f"{T}/generated-sources/r"
    shutil.rmtree(base, ignore_errors=True)
    for d in aars:
        rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg in COMMITTED:
            continue
        kinds = {}
        for (jtype, value), (kind, name) in [(table.get((k, n), (j, v)), (k, n))
                                             for j, k, n, v in (l.split(" ", 3) for l in open(rtxt) if l.strip())]:
            value = value.strip()
            kinds.setdefault(kind, []).append(
                f"    public static final {jtype} {name} = {value.replace('{', '{ ').strip() if jtype == 'int[]' else value};")
        os.makedirs(os.path.join(base, *pkg.split(".")), exist_ok=True)
        with open(os.path.join(base, *pkg.split("."), "R.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for kind, lines in kinds.items():
                f.write(f"  public static final class {kind} {{\n" + "\n".join(lines) + "\n  }\n")
            f.write("}\n")


def test_config():
    os.makedirs(f"{T}/test-config/com/android/tools", exist_ok=True)
    top = os.getcwd()
    with open(f"{T}/test-config/com/android/tools/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={top}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={top}/{T}/resources.ap_\nandroid_custom_package={APP}\n")


if __name__ == "__main__":
    aars = aar_dirs()
    unpack_classes(aars)
    constants = committed_constants()
    link(compile_res(aars), constants)
    table = read_symbols(f"{T}/R.txt")
    check(constants, table)
    library_r(aars, table)
    test_config()
