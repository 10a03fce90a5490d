#!/usr/bin/env python3
"""Android part of the Maven build (phase generate-sources).

Unpacks every copied AAR (its classes into target/classes, test AARs into target/test-classes),
compiles the libraries' and the app's resources with aapt2 (macros expanded first: aapt2 2.19
cannot parse <macro>), links them into one resource APK against the android-all 14 jar, writes R
for the app and every library package (ids kept by build/stable-ids.txt) and Robolectric's
test_config.properties.
Usage: android-res.py <project dir> <build dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

project, target = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.dradeza.musicplayer'
aars = os.path.join(target, 'aars')
work = os.path.join(target, 'android')
flat = os.path.join(work, 'flat')
os.makedirs(flat, exist_ok=True)


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('.class'):
                            jar.extract(entry, into)


def prepare(res_dir):
    """Copies res_dir in a form aapt2 2.19 links: every @macro/NAME replaced by its value and the
    <macro> tags dropped, and no attribute naming a framework drawable (looking one up in the
    android-all 14 table crashes aapt2; media's pre-21 notification cancel button has the only
    one)."""
    macros = {}
    values = [os.path.join(d, f) for d, _, fs in os.walk(res_dir) for f in fs if f.endswith('.xml')]
    framework_drawable = False
    for path in values:
        text = open(path, encoding='utf-8').read()
        framework_drawable |= '"@android:drawable/' in text
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[name] = value.strip()
    if not macros and not framework_drawable:
        return res_dir
    out = res_dir + '-prepared'
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(res_dir, out)
    for path in values:
        copy = os.path.join(out, os.path.relpath(path, res_dir))
        text = open(copy, encoding='utf-8').read()
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        text = re.sub(r'\s[a-z]+:[A-Za-z]+="@android:drawable/[^"]*"', '', text)
        for _ in range(5):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        open(copy, 'w', encoding='utf-8').write(text)
    return out


def aapt2(*args):
    subprocess.run(['aapt2', *args], check=True, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)


libraries = []  # (package, flat zip)
for kind, into in (('main', 'classes'), ('test', 'test-classes')):
    folder = os.path.join(aars, kind)
    for aar in sorted(os.listdir(folder)):
        name = aar[:-4]
        unpacked = os.path.join(work, 'aar', name)
        stamp = os.path.join(unpacked, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(unpacked, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(unpacked)
            open(stamp, 'w').close()
        unpack_classes(os.path.join(folder, aar), os.path.join(target, into))
        manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(unpacked, 'res')
        if kind == 'test' or not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(flat, name + '.zip')
        if not os.path.exists(out):
            aapt2('compile', '--dir', prepare(res), '-o', out)
        libraries.append((package, out))

app_flat = os.path.join(flat, 'app.zip')
if os.path.exists(app_flat):
    os.remove(app_flat)
aapt2('compile', '--dir', os.path.join(project, 'src/main/res'), '-o', app_flat)

r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(work, 'resources.ap_')
manifest = os.path.join(project, 'src/main/AndroidManifest.xml')
extra = sorted({package for package, _ in libraries} - {APP_PACKAGE})
args = ['link', '-o', apk, '-I', os.path.join(aars, 'android-link.jar'), '--manifest', manifest,
        '--java', r_dir, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(extra),
        '--stable-ids', os.path.join(project, 'build/stable-ids.txt'), '--auto-add-overlay']
for _, zip_file in libraries:
    args += ['-R', zip_file]
args += ['-R', app_flat]
try:
    aapt2(*args)
except subprocess.CalledProcessError as e:
    sys.stderr.write(e.stdout.decode())
    raise

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
assets = os.path.join(project, 'src/main/assets')
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=%s\n' % APP_PACKAGE)
