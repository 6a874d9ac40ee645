"""Genera las dos bases de datos de assets con una semilla de preguntas propias."""
import os
import sqlite3

CLAVE = "com.caldara.game.espanol"
BD1 = "src/main/assets/temp_kakjdfiu_1lkjsdaf.mp3"
BD2 = "src/main/assets/temp_kakjdfiu_2lkjsdaf.mp3"

ESQUEMA_BD1 = """
CREATE TABLE Configuracion (idConfiguracion INTEGER PRIMARY KEY AUTOINCREMENT, clave TEXT, valor TEXT);
CREATE TABLE Temas (idTema INTEGER PRIMARY KEY, tema TEXT NOT NULL, idSeccion INTEGER NOT NULL, numeroTest INTEGER NOT NULL DEFAULT 0, estado INTEGER NOT NULL DEFAULT 0, iconoTema TEXT NOT NULL DEFAULT '', tipoJuego INTEGER NOT NULL DEFAULT -1);
CREATE TABLE TemaTest (idTemaTest INTEGER PRIMARY KEY AUTOINCREMENT, idTema INTEGER NOT NULL, idTest INTEGER NOT NULL, estado INTEGER NOT NULL DEFAULT 0, numeroPreguntas INTEGER NOT NULL DEFAULT 0, activo INTEGER NOT NULL DEFAULT 1, idsPregunta TEXT);
CREATE INDEX INDEX_TemaTest_idTema ON TemaTest (idTema);
CREATE TABLE TemaTest_Estadisticas (id INTEGER PRIMARY KEY AUTOINCREMENT, idTemaTest INTEGER, aciertos INTEGER, fallos INTEGER, fecha TEXT, preguntasFalladas TEXT);
CREATE TABLE App_eluniversodeandroid (idApp INTEGER PRIMARY KEY AUTOINCREMENT, nombre TEXT, rutaVersionPago TEXT, bottonColor TEXT, orden INTEGER, nombreIcono TEXT);
"""

ESQUEMA_BD2 = """
CREATE TABLE Preguntas (idPregunta INTEGER PRIMARY KEY AUTOINCREMENT, pregunta TEXT NOT NULL, respuestaA TEXT, respuestaB TEXT, respuestaC TEXT, respuestaD TEXT, respuesta TEXT NOT NULL, tema INTEGER NOT NULL, temaTest INTEGER NOT NULL, imagen TEXT, numFichero INTEGER NOT NULL DEFAULT -1, explicacion TEXT, pregunta2 TEXT, imagen2 TEXT NOT NULL DEFAULT '', test INTEGER NOT NULL DEFAULT -1, examenReal INTEGER NOT NULL DEFAULT -1);
CREATE INDEX INDEX_Preguntas_tema_temaTest ON Preguntas (tema, temaTest);
"""

CONFIGURACION = [
	("tipo_publicidad", "1"),
	("admob_banner_principal", "ca-app-pub-3940256099942544/6300978111"),
	("admob_banner", "ca-app-pub-3940256099942544/6300978111"),
	("admob_inter", "ca-app-pub-3940256099942544/1033173712"),
	("milisegundos_espera_carga_frame", "6000"),
	("mostrar_mensaje_publicidad", "0"),
	("publicidad_filtrar_por_location", "0"),
	("designed_for_families", "0"),
	("ordenarPreguntas", "no"),
]

# (idTema, tema, idSeccion); en AT/NT el idTema es el número del libro de la Biblia
TEMAS = [
	(1, "Génesis", 1),
	(2, "Éxodo", 1),
	(40, "Mateo", 2),
	(44, "Hechos", 2),
	(101, "Personajes bíblicos", 3),
	(102, "Citas bíblicas", 4),
	(103, "Preguntas generales", 5),
]

# (nombre, rutaVersionPago, bottonColor, orden, nombreIcono)
APPS = [
	("El gran juego de la biblia", "market://details?id=com.caldara.game.espanol", "#8B4513", 1, "el_juego_de_la_biblia.png"),
	("The Bible quiz game", "market://details?id=com.caldara.game.english", "#1E5AA8", 2, "the_bible_quiz_game.png"),
	("Correcto o falso: la Biblia", "market://details?id=com.caldara.game.correctoofalso", "#2E8B57", 3, "correcto_o_falso_la_biblia.png"),
	("Biblia puzzles", "market://details?id=com.caldara.game.bibliapuzzles", "#8E44AD", 4, "biblia_puzzles.png"),
]

# (tema, test, pregunta, a, b, c, d, letra correcta, capítulo o -1)
PREGUNTAS = [
	(1, 1, "¿Qué creó Dios el primer día?", "La luz", "Los peces", "El sol y la luna", "Los animales terrestres", "a", 1),
	(1, 1, "¿Cómo se llamaba el primer hombre?", "Abel", "Noé", "Adán", "Set", "c", 2),
	(1, 1, "¿Cuál de los hijos de Adán y Eva mató a su hermano?", "Set", "Abel", "Enoc", "Caín", "d", 4),
	(1, 2, "¿Quién construyó el arca?", "Moisés", "Noé", "Abraham", "Jacob", "b", 6),
	(1, 2, "¿Cuántos años tenía Abraham cuando nació Isaac?", "75", "90", "100", "120", "c", 21),
	(1, 2, "¿Por cuántas piezas de plata vendieron sus hermanos a José?", "20", "30", "40", "50", "a", 37),
	(2, 1, "¿Dónde fue colocado Moisés cuando era un bebé?", "En una cueva", "En una arquilla junto al río", "En el templo", "En un pozo", "b", 2),
	(2, 1, "¿Desde dónde habló Dios a Moisés en el monte Horeb?", "Desde una nube", "Desde una columna de fuego", "Desde un árbol seco", "Desde una zarza ardiente", "d", 3),
	(2, 1, "¿Cuál fue la primera plaga de Egipto?", "Las ranas", "Las langostas", "El agua convertida en sangre", "Las tinieblas", "c", 7),
	(2, 2, "¿Qué alimento envió Dios del cielo a los israelitas en el desierto?", "El maná", "Las uvas", "El trigo", "Los higos", "a", 16),
	(2, 2, "¿Qué ídolo fabricó Aarón mientras Moisés estaba en el monte?", "Una serpiente de bronce", "Un becerro de oro", "Una estatua de Baal", "Un carnero de plata", "b", 32),
	(2, 2, "¿Cómo se llamaba el hermano de Moisés?", "Josué", "Caleb", "Jetro", "Aarón", "d", 4),
	(40, 1, "¿En qué ciudad nació Jesús?", "Nazaret", "Jerusalén", "Belén", "Capernaúm", "c", 2),
	(40, 1, "¿Quién bautizó a Jesús en el río Jordán?", "Juan el Bautista", "Pedro", "Andrés", "Santiago", "a", 3),
	(40, 1, "¿Cuántos días ayunó Jesús en el desierto?", "7", "12", "30", "40", "d", 4),
	(40, 2, "¿Qué oficio tenía Mateo cuando Jesús lo llamó?", "Pescador", "Publicano (cobrador de impuestos)", "Carpintero", "Pastor", "b", 9),
	(40, 2, "¿Cuántos panes tenían cuando Jesús alimentó a cinco mil hombres?", "2", "7", "5", "12", "c", 14),
	(40, 2, "¿Por cuántas piezas de plata entregó Judas a Jesús?", "30", "10", "20", "40", "a", 26),
	(44, 1, "¿Qué descendió sobre los discípulos el día de Pentecostés?", "Una paloma blanca", "El maná", "El Espíritu Santo", "Un ángel con una trompeta", "c", 2),
	(44, 1, "¿Quién fue el primer mártir cristiano, muerto apedreado?", "Esteban", "Felipe", "Santiago", "Bernabé", "a", 7),
	(44, 1, "¿Cómo se llamaba Pablo antes de su conversión?", "Silas", "Timoteo", "Lucas", "Saulo", "d", 9),
	(44, 2, "¿Camino de qué ciudad se convirtió Saulo?", "Roma", "Damasco", "Antioquía", "Atenas", "b", 9),
	(44, 2, "¿Qué discípula de Jope, llena de buenas obras, fue resucitada por Pedro?", "Lidia", "Priscila", "Dorcas", "Safira", "c", 9),
	(44, 2, "¿Qué matrimonio murió por mentir sobre el precio de una heredad?", "Ananías y Safira", "Aquila y Priscila", "Zacarías y Elisabet", "Abraham y Sara", "a", 5),
	(101, 1, "¿Quién tenía una gran fuerza que dependía de su cabello?", "Goliat", "Sansón", "David", "Gedeón", "b", -1),
	(101, 1, "¿Quién venció al gigante Goliat con una honda?", "Saúl", "Jonatán", "Samuel", "David", "d", -1),
	(101, 1, "¿Quién fue tragado por un gran pez?", "Jonás", "Elías", "Daniel", "Pedro", "a", -1),
	(101, 2, "¿Quién fue echado al foso de los leones?", "Ezequiel", "Daniel", "Jeremías", "Isaías", "b", -1),
	(101, 2, "¿Quién subió al cielo en un torbellino con un carro de fuego?", "Eliseo", "Enoc", "Elías", "Moisés", "c", -1),
	(101, 2, "¿De qué pueblo era Rut, la nuera de Noemí?", "Egipcia", "Filistea", "Cananea", "Moabita", "d", -1),
	(102, 1, "Completa: \"En el principio creó Dios los cielos y ...\"", "la luz", "la tierra", "el mar", "el hombre", "b", -1),
	(102, 1, "¿En qué libro está \"Jehová es mi pastor; nada me faltará\"?", "Proverbios", "Isaías", "Salmos", "Job", "c", -1),
	(102, 1, "Completa: \"Porque de tal manera amó Dios al ...\"", "mundo", "hombre", "pueblo", "cielo", "a", -1),
	(102, 2, "¿En qué libro está \"Todo lo puedo en Cristo que me fortalece\"?", "Romanos", "Gálatas", "Efesios", "Filipenses", "d", -1),
	(102, 2, "Completa: \"Yo soy el camino, y la verdad, y la ...\"", "luz", "vida", "puerta", "paz", "b", -1),
	(102, 2, "¿En qué libro está \"Fíate de Jehová de todo tu corazón\"?", "Eclesiastés", "Salmos", "Proverbios", "Cantares", "c", -1),
	(103, 1, "¿Con qué libro comienza la Biblia?", "Génesis", "Éxodo", "Mateo", "Salmos", "a", -1),
	(103, 1, "¿Con qué libro termina la Biblia?", "Judas", "Malaquías", "Hechos", "Apocalipsis", "d", -1),
	(103, 1, "¿Cuántos libros tiene el Nuevo Testamento?", "39", "27", "66", "12", "b", -1),
	(103, 2, "¿Qué libro de la Biblia tiene más capítulos?", "Isaías", "Génesis", "Salmos", "Jeremías", "c", -1),
	(103, 2, "¿Cuántos apóstoles eligió Jesús?", "12", "7", "10", "70", "a", -1),
	(103, 2, "¿En qué idioma se escribió principalmente el Antiguo Testamento?", "Latín", "Griego", "Arameo", "Hebreo", "d", -1),
]


def cifrar(texto):
	"""Igual que Grafics.set de la app."""
	p, salida = 0, ""
	for c in texto:
		p += 1
		if p >= len(CLAVE):
			p = 0
		t = ord(c) + ord(CLAVE[p])
		if t > 255:
			t -= 255
		salida += "l" if t == 39 else chr(t)
	return salida


def descifrar(texto):
	"""Igual que Grafics.get de la app."""
	p, salida = 0, ""
	for c in texto:
		p += 1
		if p >= len(CLAVE):
			p = 0
		t = ord(c) - ord(CLAVE[p])
		if t < 0:
			t += 255
		salida += "´" if t == 146 else chr(t)
	return salida


def cifrado_seguro(texto):
	cifrado = cifrar(texto)
	assert descifrar(cifrado) == texto, "texto no cifrable, cámbialo: %r" % texto
	return cifrado


def crear(ruta, esquema, rellenar):
	if os.path.exists(ruta):
		os.remove(ruta)
	con = sqlite3.connect(ruta, isolation_level=None)
	con.execute("PRAGMA journal_mode = DELETE")
	con.execute("PRAGMA user_version = 0")
	con.executescript(esquema)
	con.execute("BEGIN")
	rellenar(con)
	con.execute("COMMIT")
	con.execute("VACUUM")
	con.close()


def rellenar_bd1(con):
	con.executemany("INSERT INTO Configuracion (clave, valor) VALUES (?, ?)", CONFIGURACION)
	for idTema, tema, idSeccion in TEMAS:
		tests = sorted({p[1] for p in PREGUNTAS if p[0] == idTema})
		con.execute("INSERT INTO Temas (idTema, tema, idSeccion, numeroTest) VALUES (?, ?, ?, ?)", (idTema, tema, idSeccion, len(tests)))
		for idTest in tests:
			numero = sum(1 for p in PREGUNTAS if p[0] == idTema and p[1] == idTest)
			con.execute("INSERT INTO TemaTest (idTema, idTest, numeroPreguntas) VALUES (?, ?, ?)", (idTema, idTest, numero))
	con.executemany("INSERT INTO App_eluniversodeandroid (nombre, rutaVersionPago, bottonColor, orden, nombreIcono) VALUES (?, ?, ?, ?, ?)", APPS)


def rellenar_bd2(con):
	for tema, test, pregunta, a, b, c, d, letra, capitulo in PREGUNTAS:
		textos = [cifrado_seguro(s) for s in (pregunta, a, b, c, d)]
		con.execute(
			"INSERT INTO Preguntas (pregunta, respuestaA, respuestaB, respuestaC, respuestaD, respuesta, tema, temaTest, numFichero, imagen2) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, '')",
			textos + [letra, tema, test, capitulo])


if __name__ == "__main__":
	crear(BD1, ESQUEMA_BD1, rellenar_bd1)
	crear(BD2, ESQUEMA_BD2, rellenar_bd2)
	print("Generadas %s y %s (%d preguntas)" % (BD1, BD2, len(PREGUNTAS)))
