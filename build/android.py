#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs it in generate-sources.

1. Unpacks each AAR that copy-dependencies left in target/aars: its classes.jar (and libs/*.jar)
   into target/classes, or target/test-classes for test-scope AARs, and its res/ for aapt.
2. Runs Debian's aapt (v1) once over src/main/res and the libraries' res/: R.java for the app,
   R.txt and target/resources.apk, which Robolectric loads.
3. Writes each library package's R.java from its own R.txt with the app's final ids, except for
   packages whose R.java lives in src/main/java.

4. Copies src/main/java into BUILD_DIRECTORY/kept-sources less the EXCLUDED files (one string,
   paths under src/main/java split by white space), which the build compiles by default.

Usage: python3 build/android.py FRAMEWORK_RES_APK [BUILD_DIRECTORY [EXCLUDED]]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = sys.argv[2] if len(sys.argv) > 2 else 'target'
GEN = os.path.join(TARGET, 'generated-sources', 'r')
# aapt v1 reads none of these newer forms.
NEWER_FOLDER = re.compile(r'-v(3[0-9]|[4-9][0-9])\b')


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') or entry.upper().endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    out = os.path.join(into, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(jar.read(entry))


def clean_values(text):
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # A framework attr is declared by the framework; aapt v1 refuses a format given again.
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    # A styleable may name one attr twice, which aapt v1 refuses.
    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).splitlines(True):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return ''.join(lines)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_res(aar, into):
    """Extracts res/ for aapt; returns (package, R.txt text) of the library."""
    package, rtxt = None, ''
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'AndroidManifest.xml':
                m = re.search(r'package="([^"]+)"', z.read(name).decode('utf-8'))
                package = m.group(1) if m else None
            elif name == 'R.txt':
                rtxt = z.read(name).decode('utf-8')
            elif name.startswith('res/') and not name.endswith('/'):
                folder = name.split('/')[1]
                if NEWER_FOLDER.search(folder):
                    continue
                data = z.read(name)
                if folder.startswith('values'):
                    data = clean_values(data.decode('utf-8')).encode('utf-8')
                else:
                    # A forward @id reference that aapt v1 can't resolve.
                    data = data.replace(b'"@id/', b'"@+id/') if name.endswith('.xml') else data
                out = os.path.join(into, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(data)
    return package, rtxt


def read_symbols(text):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def own_r_packages():
    found = set()
    for root, _, files in os.walk(os.path.join('src', 'main', 'java')):
        if 'R.java' in files:
            with open(os.path.join(root, 'R.java')) as f:
                m = re.search(r'^package ([\w.]+);', f.read(), re.M)
                if m:
                    found.add(m.group(1))
    return found


def write_library_r(package, rtxt, app):
    by_type = {}
    for (rtype, name), (kind, _) in read_symbols(rtxt).items():
        if (rtype, name) not in app:
            continue
        kind, value = app[(rtype, name)]
        if kind == 'int[]':
            value = 'new int[] ' + value
        by_type.setdefault(rtype, []).append('        public static final %s %s = %s;' % (kind, name, value))
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(by_type):
            f.write('    public static final class %s {\n%s\n    }\n' % (rtype, '\n'.join(sorted(by_type[rtype]))))
        f.write('}\n')


def copy_kept_sources(excluded):
    kept = os.path.join(TARGET, 'kept-sources')
    shutil.rmtree(kept, ignore_errors=True)
    source = os.path.join('src', 'main', 'java')
    shutil.copytree(source, kept, ignore=lambda folder, names: [
        n for n in names if os.path.relpath(os.path.join(folder, n), source) in excluded])


def main():
    framework = sys.argv[1]
    copy_kept_sources(set(sys.argv[3].split()) if len(sys.argv) > 3 else set())
    libraries = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(TARGET, 'aars', scope)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            path = os.path.join(folder, aar)
            unpack_classes(path, os.path.join(TARGET, classes))
            if scope == 'main':
                res = os.path.join(TARGET, 'aar-res', aar[:-4])
                shutil.rmtree(res, ignore_errors=True)
                package, rtxt = unpack_res(path, res)
                libraries.append((package, rtxt, os.path.join(res, 'res')))

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join('src', 'main', 'AndroidManifest.xml'),
               '-I', framework, '-J', GEN, '--output-text-symbols', TARGET,
               '-F', os.path.join(TARGET, 'resources.apk'), '-S', os.path.join('src', 'main', 'res')]
    for _, _, res in libraries:
        if os.path.isdir(res):
            command += ['-S', res]
    subprocess.run(command, check=True)

    with open(os.path.join(TARGET, 'R.txt')) as f:
        app = read_symbols(f.read())
    skip = own_r_packages() | {'com.norbelor.modisoftrewards'}
    for package, rtxt, _ in libraries:
        if package and rtxt and package not in skip:
            write_library_r(package, rtxt, app)


if __name__ == '__main__':
    main()
