#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java, less the files named in buildtools/left-out.txt, to target/filtered-src: both kotlinc and
   javac read that copy (kotlin-maven-plugin has no excludes).
2. Unzips each AAR that copy-dependencies put in target/aars/{main,test}: classes.jar and libs/*.jar into
   target/classes (main) or target/test-classes (test), where kotlinc, javac and surefire see them.
3. Rewrites a fresh copy of each AAR's res for Debian's aapt v1, runs aapt against framework-res.apk to build
   target/resources.ap_ and the R classes (the app's, its extra packages, and one per AAR package from the AAR's R.txt),
   and writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.telvavia.phone.advice'
EXTRA_PACKAGES = ['app', 'com.instabug.bug', 'com.instabug.survey', 'com.instabug.featuresrequest', 'com.instabug.library']
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'buildtools/left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line)
    return names


def copy_sources():
    src = os.path.join(ROOT, 'src/main/java')
    out = os.path.join(TARGET, 'filtered-src')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in skip or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), dest)


def aar_files(scope):
    folder = os.path.join(TARGET, 'aars', scope)
    if not os.path.isdir(folder):
        return []
    main = set(os.listdir(os.path.join(TARGET, 'aars', 'main'))) if scope == 'test' else set()
    return sorted(os.path.join(folder, n) for n in os.listdir(folder) if n.endswith('.aar') and n not in main)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                    for member in inner.namelist():
                        # A served class that a stand-in in stubs/java replaces stays out.
                        stand_in = os.path.join(ROOT, 'stubs/java', member.split('$')[0].removesuffix('.class') + '.java')
                        if member.endswith('.class') and os.path.exists(stand_in):
                            continue
                        if not member.endswith('/') and not re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', member):
                            inner.extract(member, dest)


# ---- aapt v1 rewrites of AAR resources ----

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
AAPT_ATTR = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>\s*(.*?)\s*</aapt:attr>', re.S)
NEW_ATTRS = ('lStar',)


def app_attrs():
    """The attrs that the app's res defines: an AAR's definition of one becomes a plain reference to it."""
    names = set()
    values = os.path.join(ROOT, 'src/main/res/values')
    for name in os.listdir(values) if os.path.isdir(values) else []:
        with open(os.path.join(values, name), encoding='utf-8') as f:
            names.update(re.findall(r'<attr\s+name="([^":]+)"', f.read()))
    return names


def rewrite_res(res, macros, counter, own_attrs=frozenset()):
    for dirpath, _, files in os.walk(res):
        folder = os.path.basename(dirpath)
        for name in files:
            path = os.path.join(dirpath, name)
            if not name.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            orig = text
            if folder.startswith('values'):
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = MACRO.sub('', text)
                text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                              r'<item name="\1" type="fraction">\2</item>', text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                for a in own_attrs:
                    text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="%s"(?:\s+format="[^"]*")?\s*>.*?</attr>' % a,
                                  '<attr name="%s"/>' % a, text, flags=re.S)
                    text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="%s"(?:\s+format="[^"]*")?\s*/>' % a,
                                  '<attr name="%s"/>' % a, text)
                for a in NEW_ATTRS:
                    text = text.replace('<attr name="android:%s"/>' % a, '<attr name="%s" format="float"/>' % a)
                    text = text.replace('<attr name="android:%s" />' % a, '<attr name="%s" format="float"/>' % a)
            for m, v in macros.items():
                text = text.replace(m, v)
            text = re.sub(r'@android:color/system_[a-z_0-9]+', '#FF808080', text)
            for a in NEW_ATTRS:
                text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
            if folder.startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            # inline <aapt:attr> resources move to their own files
            while True:
                m = AAPT_ATTR.search(text)
                if not m:
                    break
                inner = m.group(2)
                inner_inner = AAPT_ATTR.search(inner)
                if inner_inner:  # innermost first
                    start = m.start(2) + inner_inner.start()
                    m = AAPT_ATTR.search(text, start)
                    inner = m.group(2)
                counter[0] += 1
                base = os.path.splitext(name)[0]
                new_name = '%s__aapt_%d' % (base, counter[0])
                attr = m.group(1)
                kind = folder.split('-')[0]
                if attr == 'android:animation':
                    kind = 'animator'
                elif attr == 'android:interpolator':
                    kind = 'interpolator'
                out_dir = os.path.join(os.path.dirname(dirpath), kind + folder[len(folder.split('-')[0]):])
                os.makedirs(out_dir, exist_ok=True)
                with open(os.path.join(out_dir, new_name + '.xml'), 'w', encoding='utf-8') as f:
                    f.write('<?xml version="1.0" encoding="utf-8"?>\n' + add_namespaces(inner, text))
                # the attribute goes onto the parent element's start tag
                parent_end = text.rfind('>', 0, m.start())
                tag_text = text[:parent_end]
                if tag_text.endswith('/'):
                    raise RuntimeError('unexpected aapt:attr parent in ' + path)
                text = tag_text + ' %s="@%s/%s"' % (attr, kind, new_name) + text[parent_end:m.start()] + text[m.end():]
            if text != orig:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def add_namespaces(inner, outer):
    first_end = inner.find('>')
    head, close = inner[:first_end], ''
    if head.endswith('/'):
        head, close = head[:-1].rstrip(), '/'
    for prefix, uri in re.findall(r'xmlns:([a-zA-Z0-9_]+)="([^"]+)"', outer):
        if prefix != 'aapt' and ('xmlns:%s=' % prefix) not in head and (prefix + ':') in inner:
            head += ' xmlns:%s="%s"' % (prefix, uri)
    return head + close + inner[first_end:]


PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*[0-9.]+%\s*</dimen>')


def collect_macros(res):
    """The macros' values, and each percent dimen as a reference to its fraction."""
    macros = {}
    for dirpath, _, files in os.walk(res):
        if not os.path.basename(dirpath).startswith('values'):
            continue
        for name in files:
            if name.endswith('.xml'):
                with open(os.path.join(dirpath, name), encoding='utf-8') as f:
                    text = f.read()
                for m in MACRO.finditer(text):
                    macros['@macro/' + m.group(1)] = m.group(2).strip()
                for m in PERCENT_DIMEN.finditer(text):
                    macros['@dimen/%s<' % m.group(1)] = '@fraction/%s<' % m.group(1)
    return macros


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', manifest).group(1)


def prepare_aar_res(aars):
    base = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(base, ignore_errors=True)
    dirs, rtxts = [], []
    own = app_attrs()
    for aar in aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        out = os.path.join(base, name)
        with zipfile.ZipFile(aar) as z:
            members = [m for m in z.namelist() if m.startswith('res/') or m == 'R.txt']
            z.extractall(out, members)
        pkg = aar_package(aar)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg != APP_PACKAGE:
            rtxts.append((pkg, rtxt))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res, collect_macros(res), [0], own)
            dirs.append(res)
    return dirs, rtxts


def read_rtxt(path):
    entries = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                entries[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return entries


def write_r(pkg, entries, names, out_root):
    by_type = {}
    for (rtype, name) in names:
        value = entries.get((rtype, name)) or (entries.get(('fraction', name)) if rtype == 'dimen' else None)
        for a in NEW_ATTRS:
            # the library's compiled code names the index of the framework attr made private above
            if not value and name.endswith('_android_' + a):
                value = entries.get((rtype, name[:-len('_android_' + a)] + '_' + a))
        if value:
            by_type.setdefault(rtype, []).append((name,) + value)
    lines = ['/* Generated by buildtools/prepare.py from the resource table. */', 'package %s;' % pkg, '',
             'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            lines.append('    public static %s %s = %s;' % (jtype, name, value if jtype == 'int' else 'new int[]' + value))
        lines.append('  }')
    lines.append('}')
    dest = os.path.join(out_root, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def build_resources():
    aars = aar_files('main') + aar_files('test')
    dirs, rtxts = prepare_aar_res(aars)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK_RES, '-J', gen, '-F', apk,
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(EXTRA_PACKAGES),
           '--output-text-symbols', symbols, '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed (its errors are above)')
    entries = read_rtxt(os.path.join(symbols, 'R.txt'))
    libs = {}
    for pkg, rtxt in rtxts:
        libs.setdefault(pkg, set()).update(read_rtxt(rtxt).keys())
    for pkg, names in libs.items():
        if pkg not in EXTRA_PACKAGES:
            # a styleable's index fields come with it
            write_r(pkg, entries, names, gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGE))


def main():
    copy_sources()
    for scope, dest in (('main', 'classes'), ('test', 'test-classes')):
        for aar in aar_files(scope):
            unpack_classes(aar, os.path.join(TARGET, dest))
    build_resources()


if __name__ == '__main__':
    main()
