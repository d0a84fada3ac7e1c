#!/usr/bin/env python3
"""Resource step of the build (what the Android Gradle plugin would do), run by Maven at generate-sources.

- Unpacks the AARs that maven-dependency-plugin copied to <target>/aars: their classes.jar and libs/*.jar go
  into <target>/classes (androidx.test ones into <target>/test-classes), their res/ into <target>/res/libs.
- Rewrites the libraries' aapt2-era resources into what Debian's aapt (v1) reads.
- Links the app's res with the libraries' res into one resource APK, <target>/resources.ap_ (assets included).
- Writes R for the app package (every symbol) and for each library package (the symbols of its R.txt, valued
  from the final table), compiles them into <target>/classes.
- Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
Skips all of it when its inputs are unchanged.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP_PACKAGE = 'tiktok.downloader.nowatermark.save.video'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_ASSETS = os.path.join(ROOT, 'src/main/assets')
WORK = os.path.join(TARGET, 'res')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
# Framework attributes newer than framework-res.apk (API 29) that library styleables name.
NEW_FRAMEWORK_ATTRS = {'lStar': 0x01010647}


def inputs_stamp(aars):
    h = hashlib.sha1()
    files = [os.path.abspath(__file__), MANIFEST] + aars
    for base in (APP_RES, APP_ASSETS):
        for d, _, fs in os.walk(base):
            files += [os.path.join(d, f) for f in fs]
    for f in sorted(files):
        if os.path.exists(f):
            st = os.stat(f)
            h.update(f'{f}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unpack(aar, name):
    dest = os.path.join(WORK, 'libs', name)
    classes = TEST_CLASSES if name.startswith('androidx.test.') else CLASSES
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                z.extract(entry, dest)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                z.extract(entry, dest)
                with zipfile.ZipFile(os.path.join(dest, entry)) as jar:
                    for member in jar.namelist():
                        if member.startswith('META-INF/') and not member.startswith('META-INF/services/') \
                                and not member.endswith('.kotlin_module'):
                            continue
                        jar.extract(member, classes)
    package = None
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m.group(1) if m else None
    return dest, package


def rewrite_res(res_dir):
    """Makes an AAR's compiled-for-aapt2 res folder readable by aapt v1."""
    for folder in list(os.listdir(res_dir)):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res_dir, folder))
    macros = {}
    values_files = glob.glob(os.path.join(res_dir, 'values*', '*.xml'))
    for f in values_files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append(tuple(parts))
    return symbols


def java_value(kind, value):
    return f'{{ {value.strip(" {}")} }}' if kind == 'int[]' else value.strip()


def write_r(package, symbols, out_dir):
    by_type = {}
    for kind, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((kind, name, value))
    lines = [f'package {package};', '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append(f'  public static final class {rtype} {{')
        for kind, name, value in by_type[rtype]:
            lines.append(f'    public static final {kind} {name} = {java_value(kind, value)};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
    return path


def library_symbols(lib_symbols, final, styleables):
    """The library's R.txt names with the final table's values; names aapt dropped get fresh ids."""
    out = []
    next_ids = {}
    for kind, rtype, name, value in lib_symbols:
        if rtype == 'styleable':
            continue
        key = (rtype, name)
        if key not in final:
            if rtype not in next_ids:
                used = [int(v, 16) for (t, _), v in final.items() if t == rtype and not v.startswith('{')]
                next_ids[rtype] = (max(used) + 1) if used else 0x7f7f0000
            final[key] = hex(next_ids[rtype])
            next_ids[rtype] += 1
        out.append((kind, rtype, name, final[key]))
    for kind, rtype, name, value in lib_symbols:
        if rtype == 'styleable' and kind == 'int[]':
            out += styleable_symbols(name, lib_symbols, final, styleables)
    return out


def styleable_symbols(name, lib_symbols, final, styleables):
    """A styleable's array and indices, rebuilt from the final attr ids (kept sorted, as aapt does)."""
    own = [(int(v), n) for k, t, n, v in lib_symbols if t == 'styleable' and k == 'int'
           and n.startswith(name + '_') and not any(n.startswith(o + '_') for o in styleables
                                                    if o != name and o.startswith(name + '_'))]
    attrs = []
    for _, n in sorted(own):
        attr = n[len(name) + 1:]
        if attr.startswith('android_'):
            aid = final.get(('attr-android', attr[8:])) or NEW_FRAMEWORK_ATTRS.get(attr[8:])
            if aid is None:  # newer than any framework here: an id no attribute has, so it reads as unset
                aid = final.setdefault(('attr-android', attr[8:]), 0x0101f000 + len(final))
        else:
            aid = final.get(('attr', attr))
            aid = int(aid, 16) if aid else None
        if aid is None:
            continue
        attrs.append((aid, n))
    attrs.sort()
    out = [('int[]', 'styleable', name, '{ ' + ', '.join(hex(a) for a, _ in attrs) + ' }')]
    out += [('int', 'styleable', n, str(i)) for i, (_, n) in enumerate(attrs)]
    return out


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    stamp_file = os.path.join(WORK, 'stamp')
    stamp = inputs_stamp(aars)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        return
    shutil.rmtree(WORK, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest, package = unpack(aar, name)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res):
            rewrite_res(res)
        if package and not name.startswith('androidx.test.'):
            libs.append((name, dest, package))

    gen = os.path.join(WORK, 'r-sources')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-F', apk, '-J', gen, '--output-text-symbols', WORK, '-S', APP_RES]
    # Material first: where two libraries define one resource, the later -S folder loses.
    order = sorted(libs, key=lambda l: (0 if 'material' in l[0] else 1, l[0]))
    for name, dest, package in order:
        if os.path.isdir(os.path.join(dest, 'res')):
            cmd += ['-S', os.path.join(dest, 'res')]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    subprocess.run(cmd, check=True)

    final = {}
    styleables = {}
    for kind, rtype, name, value in read_symbols(os.path.join(WORK, 'R.txt')):
        if rtype == 'styleable' and kind == 'int[]':
            styleables[name] = value
        final[(rtype, name)] = value.strip()
    # Framework attr ids, for the libraries' android_* styleable entries.
    for attr, aid in framework_attr_ids().items():
        final[('attr-android', attr)] = aid

    sources = [os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')]
    done = {APP_PACKAGE}
    for name, dest, package in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if package in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        sources.append(write_r(package, library_symbols(read_symbols(rtxt), final, styleables), gen))
    subprocess.run(['javac', '-nowarn', '-d', CLASSES, '-J-Xmx2g'] + sources, check=True)

    config_dir = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    open(stamp_file, 'w').write(stamp)


def framework_attr_ids():
    """Public attr ids of framework-res.apk (aapt dump resources)."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    attrs = {}
    for m in re.finditer(r'resource (0x0101[0-9a-f]{4}) android:attr/(\w+)', out):
        attrs[m.group(2)] = int(m.group(1), 16)
    return attrs


if __name__ == '__main__':
    main()
