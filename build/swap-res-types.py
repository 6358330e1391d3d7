#!/usr/bin/env python3
"""Debian's aapt (aapt1) insists that attr is resource type 1, while the tree's R.java files, made by
aapt2, number anim 1 and attr 4. public.xml therefore pins attr to 1 and anim to 4, and this step
swaps the two type ids throughout the packaged apk (resource table and compiled XML) and in the
generated R.java files, so every id ends up with the value the tree's R.java files hold."""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04  # aapt1's attr and anim type ids, swapped


def remap(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        t = (v >> 16) & 0xff
        return (v & 0xff00ffff) | ((B if t == A else A) << 16)
    return v


def fix_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, off + 4, remap(struct.unpack_from("<I", buf, off + 4)[0]))


def fix_u32(buf, off):
    struct.pack_into("<I", buf, off, remap(struct.unpack_from("<I", buf, off)[0]))


def fix_arsc(buf):
    hsize = struct.unpack_from("<H", buf, 2)[0]
    pos = hsize
    while pos < len(buf):
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            fix_package(buf, pos, chs, csize)
        pos += csize


def fix_package(buf, start, hsize, size):
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
    sp = start + type_strings  # swap the names of types A and B in the type string pool
    o1, o2 = sp + 28 + 4 * (A - 1), sp + 28 + 4 * (B - 1)
    v1, v2 = struct.unpack_from("<I", buf, o1)[0], struct.unpack_from("<I", buf, o2)[0]
    struct.pack_into("<I", buf, o1, v2)
    struct.pack_into("<I", buf, o2, v1)
    pos = start + hsize
    while pos < start + size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            buf[pos + 8] = B if tid == A else A if tid == B else tid
        if ctype == 0x0201:
            count, entries = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                eo = struct.unpack_from("<I", buf, pos + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = pos + entries + eo
                esize, flags = struct.unpack_from("<HH", buf, e)
                if flags & 0x0001:
                    fix_u32(buf, e + 8)
                    n = struct.unpack_from("<I", buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(buf, m)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        pos += csize


def fix_xml(buf):
    hsize = struct.unpack_from("<H", buf, 2)[0]
    pos = hsize
    while pos < len(buf):
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chs, pos + csize, 4):
                fix_u32(buf, o)
        elif ctype == 0x0102:
            ext = pos + chs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(buf, pos + chs + 4)
        pos += csize


def fix_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                fix_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                fix_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, path)


def fix_r(root):
    pat = re.compile(r"0x7f0([14])([0-9a-fA-F]{4})")
    for dp, _, fn in os.walk(root):
        for f in fn:
            if f == "R.java":
                p = os.path.join(dp, f)
                s = open(p).read()
                open(p, "w").write(pat.sub(lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), s))


fix_apk(sys.argv[1])
fix_r(sys.argv[2])
