#!/usr/bin/env python3
"""Puts android:lStar (API 31, unknown to this aapt) back into the R classes' ColorStateListItem
styleable, which androidx.core reads (ColorStateListItem_android_lStar): the attribute is inserted
in id order and the other ColorStateListItem indexes follow it. Usage: lstar.py <generated R dir>"""
import os, re, sys
LSTAR = 0x0101064b
root = sys.argv[1]
arr_re = re.compile(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)')
for d, _, files in os.walk(root):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(d, f)
        s = open(p).read()
        m = arr_re.search(s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = sorted(old + [LSTAR])
        s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + s[m.end(2):]
        def renum(mm):
            return mm.group(1) + str(new.index(old[int(mm.group(2))])) + ';'
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', renum, s)
        s = s.replace('public static final int[] ColorStateListItem = {',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % new.index(LSTAR), 1)
        open(p, 'w').write(s)
