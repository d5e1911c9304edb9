#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (a filled rectangle) of one colour.
Usage: placeholder_png.py OUT.png RRGGBB [WIDTH HEIGHT]"""
import struct, sys, zlib

def png(path, rgb, w=48, h=48):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = b"".join(b"\x00" + bytes((r, g, b, 255)) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

if __name__ == "__main__":
    a = sys.argv
    png(a[1], a[2], *(int(x) for x in a[3:5]))
