#!/usr/bin/env python3
"""Copies the AARs' res folders into a form Debian's aapt (aapt1, framework API 29) reads: the AARs are
built by aapt2, so <id> tags become <item type="id">, <macro>s are inlined where referenced, repeated
attrs in a styleable and formats given to android: attrs are dropped, layouts' forward @id references
become @+id, attrs newer than the framework get local stand-ins, and folders for API levels above the framework's are left out."""
import os, re, shutil, sys

src_root, dst_root, max_api = sys.argv[1], sys.argv[2], int(sys.argv[3])
# android: attrs newer than the framework: a local attr named android_X keeps the R field name (Styleable_android_X)
NEWER_ATTRS = {"lStar": "float"}
shutil.rmtree(dst_root, ignore_errors=True)
macros = {}
files = []
for aar in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, aar, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) > max_api:
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            out = os.path.join(dst_root, aar, "res", d, f)
            if f.endswith(".xml"):
                text = open(p, encoding="utf-8").read()
                for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[name] = body.strip()
                files.append((out, text))
            else:
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(p, out)


def hoist_styleable_attrs(text):
    """aapt1 makes no attr resources from definitions inside a declare-styleable of an overlay: move them
    to the top level, leaving a reference in the styleable."""
    defined = set(re.findall(r'^\s*<attr [^>]*name="([^"]+)"', re.sub(r"<declare-styleable.*?</declare-styleable>", "", text, flags=re.S), re.M))
    hoisted = []

    def styleable(m):
        def one(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name.startswith("android:") or ("format=" not in a.group(0) and not a.group(0).endswith("</attr>")):
                return a.group(0)
            if name not in defined:
                defined.add(name)
                hoisted.append(a.group(0))
            return '<attr name="%s"/>' % name
        return re.sub(r'<attr [^>]*?/>|<attr [^>]*[^/]>.*?</attr>', one, m.group(0), flags=re.S)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    if hoisted:
        text = text.replace("</resources>", "\n".join(hoisted) + "\n</resources>")
    return text


def dedupe_styleable(m):
    seen, lines = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr [^>]*name="([^"]+)"', line)
        if a and line.strip().endswith("/>"):
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        lines.append(line)
    return "\n".join(lines)


for out, text in files:
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
    if "<declare-styleable" in text:
        text = hoist_styleable_attrs(text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for a, fmt in NEWER_ATTRS.items():
        text = text.replace('<attr name="android:%s"/>' % a, '<attr name="android_%s" format="%s"/>' % (a, fmt))
        text = re.sub(r'\s+android:%s="[^"]*"' % a, "", text)
    if "/layout" in out:
        text = text.replace('"@id/', '"@+id/')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write(text)
