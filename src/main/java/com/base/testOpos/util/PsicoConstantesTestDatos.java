package com.base.testOpos.util;

import com.base.testOpos.persistence.TipoTestPsico;

/**
 * @see Descripción
 * Clase Con Constantes Que Define Los Id Tipos De Test para Tests Tipo Psicotécnicos
 * 
 * */
public class PsicoConstantesTestDatos {
	
	/**VERBAL*/
	/**Sinónimos*/
	public static final int Sinonimos = 111;
	/**Antonimos*/
	public static final int Antonimos = 112;
	/**NoEsSinonimo*/
	public static final int NoEsSinonimo = 113;
	/**NoEsAntonimo*/
	public static final int NoEsAntonimo = 114;
	/**RepasarSinonimosAntonimos*/
	public static final int RepasarSinonimosAntonimos = 115;
	
	
	/**SignificadosDePalabras*/
	public static final int SignificadosDePalabras = 121;
	/**AnalogiasSimples*/
	public static final int AnalogiasSimples = 122;
	/**AnalogiasComplejas*/
	public static final int AnalogiasComplejas = 123;
	/**RelacionDeParesDePalabras*/
	public static final int RelacionDeParesDePalabras = 124;
	/**GrupoDePalabras*/
	public static final int GrupoDePalabras = 125;
	/**SecuenciaLogicaDePalabras*/
	public static final int SecuenciaLogicaDePalabras = 126;
	/**SeleccionaPalabras*/
	public static final int SeleccionaPalabras = 127;
	/**RepasarComprensionGramatical*/
	public static final int RepasarComprensionGramatical = 128;
	
	/**Palabras_ConBoConV*/
	public static final int Palabras_ConBoConV = 131;
	/**Palabras_ConHoSinH*/
	public static final int Palabras_ConHoSinH = 132;
	/**Palabras_ConGoConJ*/
	public static final int Palabras_ConGoConJ = 133;
	/**Palabras_ConSoConX*/
	public static final int Palabras_ConSoConX = 134;
	/**Palabras_ConRoConRR*/
	public static final int Palabras_ConRoConRR = 135;
	/**Palabras_ConLLoConY*/
	public static final int Palabras_ConLLoConY = 136;
	/**Palabras_ConMoConN*/
	public static final int Palabras_ConMoConN = 137;
	/**Palabras_ConCoConZ*/
	public static final int Palabras_ConCoConZ = 138;
	/**Palabras_Acentos*/
	public static final int Palabras_Acentos = 139;
	/**Palabras_Mayusculas*/
	public static final int Palabras_Mayusculas = 140;
	
	/**
	 * Returns true only for the ten word spelling ids 131 to 140. The sentence variants 141 to 150
	 * cover the same letter pairs but return false. A null argument throws NullPointerException. A
	 * new word id counts here only if it is added to the condition.
	 */
	public static boolean esModoJuegoCompletarPalabra(TipoTestPsico tipoTestSeleccionado)
	{
		boolean salida=false;
		
		// Every id is compared by value, so each constant must stay unique across all groups. Two
		// groups sharing a number would both match.
		if (tipoTestSeleccionado.getIdTipoTest() == Palabras_ConBoConV ||
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConHoSinH || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConGoConJ || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConSoConX || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConRoConRR || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConLLoConY || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConMoConN || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_ConCoConZ || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_Acentos || 
				tipoTestSeleccionado.getIdTipoTest() == Palabras_Mayusculas){
				salida=true;	
		}
		return salida;
	}
	
	/**
	 * Returns true only for the ids 221 to 228. Divisiones_simples (229),
	 * Doble_mitad_triple_tercio (230) and Calculo_avanzado (231) sit in the same arithmetic group
	 * but return false. A null argument throws NullPointerException.
	 */
	public static boolean esModoJuegoOperacionMatematica(TipoTestPsico tipoTestSeleccionado)
	{
		boolean salida=false;
		
		// These constants are declared further down the file. A method body may use static final
		// fields declared later in the class.
		if (tipoTestSeleccionado.getIdTipoTest() == Sumas_sencillas ||
				tipoTestSeleccionado.getIdTipoTest() == Sumas_de_tres_numeros || 
				tipoTestSeleccionado.getIdTipoTest() == Sumas_con_decimales || 
				tipoTestSeleccionado.getIdTipoTest() == Restas_sencillas || 
				tipoTestSeleccionado.getIdTipoTest() == Restas_con_decimales || 
				tipoTestSeleccionado.getIdTipoTest() == Multiplicacion_con_multiplicador_de_una_cifra || 
				tipoTestSeleccionado.getIdTipoTest() == Multiplicacion_con_multiplicador_de_dos_cifras || 
				tipoTestSeleccionado.getIdTipoTest() == Multiplicacion_con_decimales){
				salida=true;	
		}
		return salida;
	}
	
	/*Ortografía con frases*/
	/**Frases_ConBoConV*/
	public static final int Frases_ConBoConV = 141;
	/**Frases_ConHoSinH*/
	public static final int Frases_ConHoSinH = 142;
	/**Frases_ConGoConJ*/
	public static final int Frases_ConGoConJ = 143;
	/**Frases_ConSoConX*/
	public static final int Frases_ConSoConX = 144;
	/**Frases_ConRoConRR*/
	public static final int Frases_ConRoConRR = 145;
	/**Frases_ConLLoConY*/
	public static final int Frases_ConLLoConY = 146;
	/**Frases_ConMoConN*/
	public static final int Frases_ConMoConN = 147;
	/**Frases_ConCoConZ*/
	public static final int Frases_ConCoConZ = 148;
	/**Frases_Acentos*/
	public static final int Frases_Acentos = 149;
	/**Frases_Mayusculas*/
	public static final int Frases_Mayusculas = 150;
	
	
	
	
	/**RAZONAMIENTO ARITMETICO*/
	/**Sumas_sencillas*/
	public static final int Sumas_sencillas = 221;
	/**Sumas_de_tres_numeros*/
	public static final int Sumas_de_tres_numeros = 222;
	/**Sumas_con_decimales*/
	public static final int Sumas_con_decimales = 223;
	/**Restas_sencillas*/
	public static final int Restas_sencillas = 224;
	/**Restas_con_decimales*/
	public static final int Restas_con_decimales = 225;
	/**Multiplicacion_con_multiplicador_de_una_cifra*/
	public static final int Multiplicacion_con_multiplicador_de_una_cifra = 226;
	/**Multiplicacion_con_multiplicador_de_dos_cifras*/
	public static final int Multiplicacion_con_multiplicador_de_dos_cifras = 227;
	/**Multiplicacion_con_decimales*/
	public static final int Multiplicacion_con_decimales = 228;
	/**Divisiones_simples*/
	public static final int Divisiones_simples = 229;
	/**Doble_mitad_triple_tercio*/
	public static final int Doble_mitad_triple_tercio = 230;
	/**Calculo_avanzado*/
	public static final int Calculo_avanzado = 231;
	
	/**ProblemasDeCalculo*/
	public static final int ProblemasDeCalculo = 212;
	
	
	/**AgrupacionesDeNumeros*/
	public static final int AgrupacionesDeNumeros = 211;
	/**CalculoDeOperadores*/
	public static final int CalculoDeOperadores = 213;
	/**RepasarOperacionesCalculoAritmetico*/
	public static final int RepasarOperacionesCalculoAritmetico = 232;
	/**RazonamientoAritmetico*/
	public static final int RazonamientoAritmetico = 214;
	
	
	/**RAZONAMIENTO NUMÉRICO Y DE CALCULO*/
	/**RepasarCapacidadNumericaYdeCalculo*/
	public static final int RepasarCapacidadNumericaYdeCalculo = 215;
	
	
	
	
	
	/**RAZONAMIENTO ABSTRACTO*/
	/**SERIE DE NÚMEROS*/
	public static final int SerieNumeros = 411;
	/**SERIE DE NÚMEROS ERRONEOS*/
	public static final int SerieNumerosErroneos = 412;
	/**SERIE DE LETRAS*/
	public static final int SerieLetras = 413;
	/**PALABRA DIFERENTE AL RESTO*/
	public static final int PalabraDiferenteAlResto = 414;
	/**PAR DE PALABRAS DIFERENTE AL RESTO*/
	public static final int ParPalabrasDiferenteAlResto = 415;
	/**RELACION DE SANGRE*/
	public static final int RelacionDeSangre = 416;
	/**DIRECTION AND SENSE*/
	public static final int DirectionAndSense = 417;
	/**PROBLEMAS DE LOGICA*/
	public static final int ProblemasDeLogica = 418;
	/**GRUPO DE LETRAS DIFERENTE AL RESTO*/
	public static final int GrupoDeLetrasDiferenteAlResto = 419;
	/**RAZONAMIENTO LOGICO*/
	public static final int RazonamientoLogico = 420;
	/**REPASAR RAZONAMIENTO E INTELIGENCIA LÓGICA*/
	public static final int RepasarRazonamientoEinteligenciaLogica = 421;
	
	
	
	/**
	 * MEMORIA VISUAL
	 * */
	/**RelacionClientesSaldos*/
	public static final int RelacionClientesSaldos = 321;
	/**OrdenesAlfabeticos*/
	public static final int OrdenesAlfabeticos = 322;
	/**OperacionesConLetras*/
	public static final int OperacionesConLetras = 323;
	/**OrdenDeLasPalabras*/
	public static final int OrdenDeLasPalabras = 324;
	/**RepasarCapacidadAdministrativa*/
	public static final int RepasarCapacidadAdministrativa = 325;
	
	
	
	/**ADMINISTRATIVO*/
	/**EquivalenciaDeLetrasEnNumeros*/
	public static final int EquivalenciaDeLetrasEnNumeros = 312;
	/**EquivalenciaDeNumeroEnLetras*/
	public static final int EquivalenciaDeNumeroEnLetras = 311;
	/**ContarLetras*/
	public static final int ContarLetras = 313;
	/**RepasarSuficienciaAdministrativa*/
	public static final int RepasarSuficienciaAdministrativa = 314;
	
	

	/**VELOCIDAD Y PRECISIÓN*/
	/**PalabrasEscritasCorrectamente*/
	public static final int PalabrasEscritasCorrectamente = 180;
	/**PalabrasEscritasIncorrectamente*/
	public static final int PalabrasEscritasIncorrectamente = 181;
	/**UnaPalabraSustituyeUnaFrase*/
	public static final int UnaPalabraSustituyeUnaFrase = 182;
	/**RepasarConocimientoVerbalAgilidadMental*/
	public static final int RepasarConocimientoVerbalAgilidadMental = 183;
	
	
	
	/**NO VERBAL*/
	/**DOMINO*/
	public static final int Domino = 431;
	/**Laberintos*/
	public static final int Laberintos = 432;
	/**Puzzles*/
	public static final int Puzzles = 433;
	/**Dados*/
	public static final int Dados = 434;
	/**RepasarRompecabezas*/
	public static final int RepasarRompecabezas = 435;
	
	
	
	
	/**APTITUDES ESPACIALES*/
	/**ContarTriangulos*/
	public static final int ContarTriangulos = 441;
	/**ContarCaras*/
	public static final int ContarCaras = 442;
	/**ContarCarasDistintas*/
	public static final int ContarCarasDistintas = 443;
	/**RepasarRazonamientoAbstracto*/
	public static final int RepasarRazonamientoAbstracto = 444;
	
	
	/**RAZONAMIENTO NUMÉRICO*/
	/**SeriesLetrasIgualesDiferentes*/
	public static final int SeriesLetrasIgualesDiferentes = 452;
	/**SeriesNumerosIgualesDiferentes*/
	public static final int SeriesNumerosIgualesDiferentes = 451;
	/**Razonamiento Númerico: Comparación de Sumas*/
	public static final int ComparacionDeSumas = 453;
	/**RepasarResistenciaFatigaAburrimiento*/
	public static final int RepasarResistenciaFatigaAburrimiento = 454;
	
	
	
	
	/**RAZONAMIENTO VERBAL*/
	/**Supuestos Sobre Retencion en Memoria de Palabras, Números, Significados, Letras.*/
	public static final int SupuestosRetencionMemoria = 461;
	

}
