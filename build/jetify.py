#!/usr/bin/env python3
"""The served refresh-layout-kernel 2.1.0 is compiled against the old support library; Android's build
would jetify it. This rewrites its class files' constant pools to the androidx names (a name in the pool
is length-prefixed and referenced by index, so entries can change length)."""
import os, struct, sys

MAP = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
MAP += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def fix(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, i = bytearray(data[:10]), 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from(">H", data, pos + 1)[0]
            s = data[pos + 3:pos + 3 + n].decode("utf-8", "surrogatepass")
            for a, b in MAP:
                s = s.replace(a, b)
            enc = s.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(enc)) + enc
            pos += 3 + n
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


for dp, _, fn in os.walk(sys.argv[1]):
    for f in fn:
        if f.endswith(".class"):
            p = os.path.join(dp, f)
            data = open(p, "rb").read()
            if b"android/support/" in data or b"android.support." in data:
                open(p, "wb").write(fix(data))
