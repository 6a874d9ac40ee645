"""Escribe res/values/ids.xml y res/values/public.xml: fija cada recurso que define res/ al id de los R.java.

Uso, desde la raíz del proyecto: python3 tools/public_xml.py
Un recurso que no está en ningún R.java hace fallar el script: se añade antes su constante al R.java que lo importa.
"""
import glob
import os
import re
import sys

RES = "src/main/res"
R_JAVA = glob.glob("src/main/java/**/R.java", recursive=True)
TIPOS_VALUES = {"string", "color", "dimen", "style", "bool", "integer", "array", "string-array", "attr"}

ids = {}
for fichero in R_JAVA:
	tipo = None
	for linea in open(fichero, encoding="utf-8"):
		m = re.search(r"class (\w+)\s*\{", linea)
		if m:
			tipo = m.group(1)
		m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", linea)
		if m and tipo != "styleable":
			ids[(tipo, m.group(1))] = int(m.group(2), 0)

definidos = set()
ids_layout = set()
for ruta in glob.glob(RES + "/*/*"):
	carpeta = os.path.basename(os.path.dirname(ruta)).split("-")[0]
	nombre = os.path.basename(ruta).split(".")[0]
	if carpeta == "values":
		if nombre in ("public", "ids"):
			continue
		for tipo, n in re.findall(r'<([\w-]+) name="(\w+)"', open(ruta, encoding="utf-8").read()):
			if tipo in TIPOS_VALUES:
				definidos.add(("array" if tipo == "string-array" else tipo, n))
		for n in re.findall(r'<item type="id" name="(\w+)"', open(ruta, encoding="utf-8").read()):
			ids_layout.add(n)
	else:
		definidos.add((carpeta, nombre))
		if ruta.endswith(".xml"):
			ids_layout.update(re.findall(r'"@\+id/(\w+)"', open(ruta, encoding="utf-8").read()))
definidos.update(("id", n) for n in ids_layout)

faltan = sorted(k for k in definidos if k not in ids)
if faltan:
	sys.exit("Sin id en R.java: " + ", ".join("%s/%s" % k for k in faltan))

with open(RES + "/values/ids.xml", "w", encoding="utf-8") as f:
	f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
	f.writelines("\t<item type=\"id\" name=\"%s\"/>\n" % n for n in sorted(ids_layout))
	f.write("</resources>\n")
with open(RES + "/values/public.xml", "w", encoding="utf-8") as f:
	f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generado por tools/public_xml.py -->\n<resources>\n")
	f.writelines("\t<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n" % (t, n, ids[(t, n)]) for t, n in sorted(definidos))
	f.write("</resources>\n")
print("%d recursos fijados" % len(definidos))
