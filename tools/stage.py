#!/usr/bin/env python3
"""Staged build helper: keeps tools/not-compiling.txt to the files of src/main/java that don't compile yet.
Run from the repository root.
  python3 tools/stage.py --all          start from an empty list (every file tried)
  python3 tools/stage.py PATH...        take these paths (relative to src/main/java, or a folder prefix) off the list
  python3 tools/stage.py                just re-check the current list
Then it compiles (mvn -B -o compile) and puts back each file that has a compile error, until the compile passes.
The last compile log is target/stage-last.log."""
import glob, os, re, subprocess, sys

LIST = 'tools/not-compiling.txt'


def load():
    return {l.strip() for l in open(LIST) if l.strip()} if os.path.exists(LIST) else set()


def source_of(line):
    """The file of src/main/java that an error line names: a staged file, or the Kotlin file behind a
    kapt stub (target/kaptStubs/compile/pkg/Name.java: pkg/Name.kt, or the file of pkg that declares Name)."""
    m = re.search(r'staged-java/([^\s:\[]+\.(?:kt|java))', line)
    if m and os.path.exists('src/main/java/' + m.group(1)):
        return m.group(1)
    m = re.search(r'kaptStubs/compile/([^\s:\[]+)\.java', line)
    if m:
        return file_of(m.group(1))
    # kapt's stub generator stops at a declaration whose type did not resolve: "... declared in pkg.Name"
    m = re.search(r"declared in ([a-z][\w]*(?:\.[a-z_][\w]*)*\.[A-Z]\w*)", line)
    return file_of(m.group(1).replace('.', '/')) if m else None


def file_of(base):
    """pkg/Name: pkg/Name.kt or .java, or the Kotlin file of pkg that declares Name."""
    for ext in ('.kt', '.java'):
        if os.path.exists('src/main/java/' + base + ext):
            return base + ext
    folder, name = os.path.split(base)
    for f in sorted(glob.glob('src/main/java/' + folder + '/*.kt')):
        if re.search(r'\b(class|object|interface)\s+' + re.escape(name) + r'\b', open(f, errors='ignore').read()):
            return f[len('src/main/java/'):]
    return None


def save(s):
    open(LIST, 'w').write(''.join(x + '\n' for x in sorted(s)))


args = sys.argv[1:]
cur = load()
if '--all' in args:
    cur = set()
else:
    for a in args:
        cur = {c for c in cur if not (c == a or c.startswith(a.rstrip('/') + '/'))}
save(cur)
rounds = 0
while True:
    rounds += 1
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs('target', exist_ok=True)
    open('target/stage-last.log', 'w').write(out)
    if r.returncode == 0:
        print(f'compile passes; {len(cur)} files kept out')
        break
    bad = set()
    for line in out.splitlines():
        if line.startswith('[ERROR]') or line.startswith('e: '):
            src = source_of(line)
            if src:
                bad.add(src)
    if not bad - cur:
        print('the compile fails outside src/main/java (stubs/, tests or the build): see target/stage-last.log')
        sys.exit(1)
    cur |= bad
    save(cur)
    print(f'round {rounds}: {len(bad)} files with errors put back, {len(cur)} kept out', flush=True)
