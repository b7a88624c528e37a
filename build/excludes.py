#!/usr/bin/env python3
"""Rewrites pom.xml's list of sources that do not compile yet.

Compiles every .java under src/main/java and stubs/ with javac (class path from Maven, after a
`mvn generate-sources` has packaged the resources and unpacked the AARs), leaves out each file that
has an error, and repeats until what is left compiles. Run it from the project's root after a
change that may let more files in: python3 build/excludes.py
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs"),
         os.path.join(ROOT, "target", "generated-sources", "r")]


def classpath(tmp):
    out = os.path.join(tmp, "cp.txt")
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out],
                   cwd=ROOT, check=True)
    jars = [p for p in open(out).read().strip().split(":") if not p.endswith(".aar")]
    aar = os.path.join(ROOT, "target", "android", "aar")
    jars += [os.path.join(aar, d, "classes.jar") for d in sorted(os.listdir(aar))
             if os.path.exists(os.path.join(aar, d, "classes.jar"))]
    return ":".join(jars)


def main():
    tmp = tempfile.mkdtemp()
    cp = classpath(tmp)
    files = [os.path.join(d, f) for r in ROOTS for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
    out = set()
    while True:
        left = [f for f in files if f not in out]
        with open(os.path.join(tmp, "src.txt"), "w") as f:
            f.write("\n".join(left))
        r = subprocess.run(["javac", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
                            "-d", os.path.join(tmp, "classes"), "-cp", cp, "@" + os.path.join(tmp, "src.txt")],
                           capture_output=True, text=True)
        bad = set(m.group(1) for m in re.finditer(r"^(/\S+\.java):\d+: error:", r.stderr, re.M))
        if not bad:
            break
        out |= bad
        print("left out %d files so far" % len(out), file=sys.stderr)
    rel = sorted(os.path.relpath(f, next(r for r in ROOTS if f.startswith(r + os.sep))) for f in out)
    stub_fails = [f for f in out if f.startswith(ROOTS[1])]
    if stub_fails:
        print("stand-ins that do not compile:\n  " + "\n  ".join(sorted(stub_fails)), file=sys.stderr)
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    lines = "".join("            <exclude>%s</exclude>\n" % f for f in rel)
    pom = re.sub(r"(<!-- Files that do not compile yet[^\n]*\n)(.*?)(          </excludes>)",
                 lambda m: m.group(1) + lines + m.group(3), pom, flags=re.S)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
    print("%d of %d files left out" % (len(out), len(files)))


if __name__ == "__main__":
    main()
