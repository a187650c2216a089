"""R helpers for build/android.sh.

stable-ids R.java RES      prints aapt2 stable ids that pin every resource of the committed R.java
check R.java R.txt         fails when the linked table gives a resource of R.java another id
libraries R.txt OUT        reads AAR folders on stdin, writes each library's R.java with the linked ids
"""
import os, re, sys

PKG = "videodownloader.videosaver.video.download"


def r_java_fields(path):
    kind, fields = None, {}
    for line in open(path):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
        if m and kind != "styleable":
            fields[(kind, m.group(1))] = int(m.group(2))
    return fields


def dotted_names(res):
    names = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and "values" in root:
                for n in re.findall(r'<(?:style|attr)[^>]*name="([^"]+)"', open(os.path.join(root, f)).read()):
                    names[n.replace(".", "_")] = n
    return names


def read_r_txt(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def main():
    cmd = sys.argv[1]
    if cmd == "stable-ids":
        dotted = dotted_names(sys.argv[3])
        for (kind, name), value in sorted(r_java_fields(sys.argv[2]).items(), key=lambda x: x[1]):
            print(f"{PKG}:{kind}/{dotted.get(name, name)} = 0x{value & 0xffffffff:08x}")
    elif cmd == "check":
        linked = read_r_txt(sys.argv[3])
        bad = [f"{k}/{n}: R.java 0x{v & 0xffffffff:08x}, table {linked[(k, n)][1]}"
               for (k, n), v in r_java_fields(sys.argv[2]).items()
               if (k, n) in linked and int(linked[(k, n)][1], 16) != v & 0xffffffff]
        if bad:
            sys.exit("ids differ from R.java:\n" + "\n".join(bad))
    elif cmd == "libraries":
        linked = read_r_txt(sys.argv[2])
        for d in sys.stdin.read().split():
            r_txt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
            if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
                continue
            pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
            classes = {}
            for (kind, name) in read_r_txt(r_txt):
                if (kind, name) in linked:
                    classes.setdefault(kind, []).append(name)
            if not classes:
                continue
            body = [f"package {pkg};", "", "public final class R {"]
            for kind in sorted(classes):
                body.append(f"    public static final class {kind} {{")
                for name in sorted(classes[kind]):
                    jtype, value = linked[(kind, name)]
                    body.append(f"        public static {jtype} {name} = {value};")
                body.append("    }")
            body.append("}")
            out = os.path.join(sys.argv[3], *pkg.split("."))
            os.makedirs(out, exist_ok=True)
            with open(os.path.join(out, "R.java"), "w") as f:
                f.write("\n".join(body) + "\n")


main()
