#!/usr/bin/env python3
"""Links src/pending/java into src/main/java of the current worktree (symlinks, never commit them).
Left-out files (data layer leftovers) are not linked. Run from the worktree root; --undo removes links."""
import os, sys
root = os.getcwd()
pend = os.path.join(root, 'src/pending/java'); main = os.path.join(root, 'src/main/java')
skip = {'com/lordemex/data'}
if '--undo' in sys.argv:
    for d, dirs, files in os.walk(main):
        for n in dirs + files:
            p = os.path.join(d, n)
            if os.path.islink(p): os.unlink(p)
    sys.exit(0)
def walk(rel):
    for n in sorted(os.listdir(os.path.join(pend, rel))):
        r = os.path.join(rel, n) if rel else n
        if r in skip: continue
        src = os.path.join(pend, r); dst = os.path.join(main, r)
        if os.path.lexists(dst):
            if os.path.isdir(src) and os.path.isdir(dst) and not os.path.islink(dst): walk(r)
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(src, dst)
walk('')
