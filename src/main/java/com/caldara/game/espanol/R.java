package com.caldara.game.espanol;

public final class R {

	public static final class xml {
		public static final int ecommerce_tracker = 0x7f0d0000;
		public static final int global_tracker = 0x7f0d0001;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with an AdsAttrs.
		 * 
		 * @see #AdsAttrs_adSize
		 * @see #AdsAttrs_adSizes
		 * @see #AdsAttrs_adUnitId
		 */
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001,
				0x7f010002 };
		/**
		 * 
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #AdsAttrs_adSize}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:adSize
		 */
		public static final int AdsAttrs_adSize = 0;
		/**
		 * 
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #AdsAttrs_adSizes}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:adSizes
		 */
		public static final int AdsAttrs_adSizes = 1;
		/**
		 * 
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #AdsAttrs_adUnitId}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:adUnitId
		 */
		public static final int AdsAttrs_adUnitId = 2;
		/**
		 * Attributes that can be used with a GaleriaImagenes.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GaleriaImagenes_android_galleryItemBackground android:galleryItemBackground}</code>
		 * </td>
		 * <td>descripcion de la imagen de fondo de los elementos de la galeria</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #GaleriaImagenes_android_galleryItemBackground
		 */
		public static final int[] GaleriaImagenes = { 0x0101004c };
		/**
		 * 
		 * 
		 * <p>
		 * This symbol is the offset where the
		 * {@link #GaleriaImagenes_android_galleryItemBackground}
		 * attribute's value can be found in the {@link #GaleriaImagenes} array.
		 * 
		 * 
		 * @attr name android:galleryItemBackground
		 */
		public static final int GaleriaImagenes_android_galleryItemBackground = 0;
		/**
		 * <p>
		 * Attributes that can be used with a LoadingImageView.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #LoadingImageView_circleCrop com.caldara.game.espanol:circleCrop}</code>
		 * </td>
		 * <td>True if this image should be cropped to a circle</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #LoadingImageView_imageAspectRatio com.caldara.game.espanol:imageAspectRatio}</code>
		 * </td>
		 * <td>The desired aspect ratio of the image (= width / height).</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.caldara.game.espanol:imageAspectRatioAdjust}</code>
		 * </td>
		 * <td>Indicates which dimension to adjust to obtain the desired aspect
		 * ratio.</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #LoadingImageView_circleCrop
		 * @see #LoadingImageView_imageAspectRatio
		 * @see #LoadingImageView_imageAspectRatioAdjust
		 */
		public static final int[] LoadingImageView = { 0x7f010004, 0x7f010006,
				0x7f010007 };
		/**
		 * True if this image should be cropped to a circle
		 * 
		 * <p>
		 * This symbol is the offset where the
		 * {@link #LoadingImageView_circleCrop}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:circleCrop
		 */
		public static final int LoadingImageView_circleCrop = 0;
		/**
		 * The desired aspect ratio of the image (= width / height).
		 * 
		 * <p>
		 * This symbol is the offset where the
		 * {@link #LoadingImageView_imageAspectRatio}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:imageAspectRatio
		 */
		public static final int LoadingImageView_imageAspectRatio = 1;
		/**
		 * Indicates which dimension to adjust to obtain the desired aspect
		 * ratio.
		 * 
		 * <p>
		 * This symbol is the offset where the
		 * {@link #LoadingImageView_imageAspectRatioAdjust} attribute's value can
		 * be found in the {@link #LoadingImageView} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:imageAspectRatioAdjust
		 */
		public static final int LoadingImageView_imageAspectRatioAdjust = 2;
		/**
		 * Attributes that can be used with a SignInButton.
		 * <p>
		 * Includes the following attributes:
		 * <p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #SignInButton_buttonSize com.caldara.game.espanol:buttonSize}</code>
		 * </td>
		 * <td>The predefined size of the button:
		 * 
		 * <ul>
		 * <li>{@code icon_only}: A button with the Google &quot;G&quot; icon.
		 * <li>{@code standard}: A medium-sized button with the Google &quot;G&quot;
		 * icon and &quot;Sign in with Google&quot; text.
		 * <li>{@code wide}: A larger button with the Google &quot;G&quot; icon and
		 * &quot;Sign in with Google&quot; text.
		 * </ul>
		 * 
		 * The default is {@code standard}.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #SignInButton_colorScheme com.caldara.game.espanol:colorScheme}</code>
		 * </td>
		 * <td>A light or dark button color scheme for placement over dark
		 * backgrounds. The default is {@code light}.
		 * 
		 * <p>
		 * <b>Note:</b>This setting does not affect the icon or text color of the
		 * {@code icon_only} button.</td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #SignInButton_scopeUris com.caldara.game.espanol:scopeUris}</code>
		 * </td>
		 * <td>The scopes that you are requesting, specified as a semi-colon
		 * separated list. The default is to request no additional scopes.</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #SignInButton_buttonSize
		 * @see #SignInButton_colorScheme
		 * @see #SignInButton_scopeUris
		 */
		public static final int[] SignInButton = { 0x7f010003, 0x7f010005,
				0x7f010008 };
		/**
		 * The predefined size of the button:
		 * <ul>
		 * <li>{@code icon_only}: A button with the Google &quot;G&quot; icon.
		 * <li>{@code standard}: A medium-sized button with the Google
		 * &quot;G&quot; icon and &quot;Sign in with Google&quot; text.
		 * <li>{@code wide}: A larger button with the Google &quot;G&quot; icon
		 * and &quot;Sign in with Google&quot; text.
		 * </ul>
		 * 
		 * The default is {@code standard}.
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #SignInButton_buttonSize}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:buttonSize
		 */
		public static final int SignInButton_buttonSize = 0;
		/**
		 * A light or dark button color scheme for placement over dark
		 * backgrounds. The default is {@code light}.
		 * 
		 * <p>
		 * <b>Note:</b>This setting does not affect the icon or text color of
		 * the {@code icon_only} button.
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #SignInButton_colorScheme}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:colorScheme
		 * @attr description A light or dark button color scheme for placement
		 *       over dark backgrounds. The default is {@code light}.
		 */
		public static final int SignInButton_colorScheme = 1;
		/**
		 * The scopes that you are requesting, specified as a semi-colon separated
		 * list. The default is to request no additional scopes.
		 * 
		 * <p>
		 * This symbol is the offset where the {@link #SignInButton_scopeUris}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 * 
		 * 
		 * @attr name com.caldara.game.espanol:scopeUris
		 */
		public static final int SignInButton_scopeUris = 2;
	};
	

	
public static final class style{
	
	public static final int AppBaseTheme = 0x7f0b0000;
	
	public static final int AppTheme = 0x7f0b0001;
	

	public static final int Theme_IAPTheme = 0x7f0b0002;

}
	
	

public static final class string {
	
	public static final int ACERTADA = 0x7f0a0000;
	
	public static final int APROBADO = 0x7f0a0001;
	
	public static final int Aciertos = 0x7f0a0002;
	
	public static final int Actualizando = 0x7f0a0003;
	
	public static final int Actualmente = 0x7f0a0004;
	
	public static final int AlEntrarEnAlgunaDeLasSecciones = 0x7f0a0005;
	
	public static final int Aleman = 0x7f0a0006;
	
	public static final int AnimateAcontestarTodosLosTestYcuenta = 0x7f0a0007;
	
	public static final int Aplicacion = 0x7f0a0008;
	
	public static final int Aviso = 0x7f0a0009;
	
	public static final int AvisoNoConexionAInternet = 0x7f0a000a;
	
	public static final int Cancelar = 0x7f0a000b;
	
	public static final int CargandoMasPreguntas = 0x7f0a000c;
	
	public static final int CargandoPreguntas = 0x7f0a000d;
	
	public static final int CargandoRespuestas = 0x7f0a000e;
	
	public static final int CargandoVideo = 0x7f0a000f;
	
	public static final int CienciasNaturales = 0x7f0a0010;
	
	public static final int CienciasSociales = 0x7f0a0011;
	
	public static final int Comenzar = 0x7f0a0012;
	
	public static final int ComenzarTest = 0x7f0a0013;
	
	public static final int ComienzaElExamen = 0x7f0a0014;
	
	public static final int ComienzaElTest = 0x7f0a0015;
	
	public static final int Completado = 0x7f0a0016;
	
	public static final int ConLaExplicacion = 0x7f0a0017;
	
	public static final int ContestalaEn = 0x7f0a0018;
	
	public static final int ContestarTodasLasPreguntasFalladas = 0x7f0a0019;
	
	public static final int CreoQueLaPregunta = 0x7f0a001a;
	
	public static final int CuentoMasJuegos = 0x7f0a001b;
	
	public static final int ENBLANCO = 0x7f0a001c;
	
	public static final int ElCamino = 0x7f0a001d;
	
	public static final int ElMapaSeHaReiniciado = 0x7f0a001e;
	
	public static final int EligeElTamanoLetra = 0x7f0a001f;
	
	public static final int EligeElTiempo = 0x7f0a0020;
	
	public static final int EligePagina = 0x7f0a0021;
	
	public static final int EmpezarCuento = 0x7f0a0022;
	
	public static final int EmpezarMapa = 0x7f0a0023;
	
	public static final int EnEsteTemaNoHayNingunaPreguntaFallada = 0x7f0a0024;
	
	public static final int EncuentraLasCincoDiferencias = 0x7f0a0025;
	
	public static final int ErrorAlCargarElVideoCargandoDeNuevo = 0x7f0a0026;
	
	public static final int ErrorCargandoLaImagen = 0x7f0a0027;
	
	public static final int EsMuySimpleContestaAlasPreguntas = 0x7f0a0028;
	
	public static final int EscogeElIdioma = 0x7f0a0029;
	
	public static final int EscogeElNumeroDePreguntas = 0x7f0a002a;
	
	public static final int EscogeElNumeroDePreguntasAcontestarEnCadaExamen = 0x7f0a002b;
	
	public static final int EscogeElTamanoDeLetraParaLasPreguntasYrespuestas = 0x7f0a002c;
	
	public static final int EscogeElTiempoLimiteParaContestarCadaTestEnModoExamen = 0x7f0a002d;
	
	public static final int Espanol = 0x7f0a002e;
	
	public static final int Estadisticas = 0x7f0a002f;
	
	public static final int Explicacion = 0x7f0a0030;
	
	public static final int ExplicacionVideoRecompensado = 0x7f0a0031;
	
	public static final int FALLADA = 0x7f0a0032;
	
	public static final int Fecha = 0x7f0a0033;
	
	public static final int FinDeLaPartida = 0x7f0a0034;
	
	public static final int GRATIS = 0x7f0a0035;
	
	public static final int General = 0x7f0a0036;
	
	public static final int GooglePlayServicesMustBeInstalled = 0x7f0a0037;
	
	public static final int HasCompletadoConExitoTodosLosJuegosDelMapa = 0x7f0a0038;
	
	public static final int Idioma = 0x7f0a0039;
	
	public static final int ImpugnacionDeLaPregunta = 0x7f0a003a;
	
	public static final int IndicaDondeSeEncuentraLaSiguienteImagen = 0x7f0a003b;
	
	public static final int Indonesio = 0x7f0a003c;
	
	public static final int Ingles = 0x7f0a003d;
	
	public static final int Iniciado = 0x7f0a003e;
	
	public static final int Intento = 0x7f0a003f;
	
	public static final int Italiano = 0x7f0a0040;
	
	public static final int JuegoSolucionado = 0x7f0a0041;
	
	public static final int JuegoSolucionadoMessage01 = 0x7f0a0042;
	
	public static final int JuegoSolucionadoMessage02 = 0x7f0a0043;
	
	public static final int JuegoSolucionadoMessage03 = 0x7f0a0044;
	
	public static final int JuegoSolucionadoMessage04 = 0x7f0a0045;
	
	public static final int JuegoSolucionadoMessage05 = 0x7f0a0046;
	
	public static final int JuegoSolucionadoMessage06 = 0x7f0a0047;
	
	public static final int JuegoSolucionadoMessage07 = 0x7f0a0048;
	
	public static final int JuegoSolucionadoMessage08 = 0x7f0a0049;
	
	public static final int JuegoSolucionadoMessage09 = 0x7f0a004a;
	
	public static final int LaAplicacionQueTienesEntreLasManos = 0x7f0a004b;
	
	public static final int LaRespuestaEs = 0x7f0a004c;
	
	public static final int LenguaLiteratura = 0x7f0a004d;
	
	public static final int MasApps = 0x7f0a004e;
	
	public static final int Matematicas = 0x7f0a004f;
	
	public static final int MejorResultado = 0x7f0a0050;
	
	public static final int MiRespondiste = 0x7f0a0051;
	
	public static final int MiRespuesta = 0x7f0a0052;
	
	public static final int MostrarVideo = 0x7f0a0053;
	
	public static final int NecesitasUnaConexionAInternetParaDesbloquearElTest = 0x7f0a0054;
	
	public static final int NecesitasUnaConexionAInternetParaRealizarElTest = 0x7f0a0055;
	
	public static final int NoHaSidoPosibleCargarElVideo = 0x7f0a0056;
	
	public static final int NoIniciado = 0x7f0a0057;
	
	public static final int Nota = 0x7f0a0058;
	
	public static final int NuevoJuego = 0x7f0a0059;
	
	public static final int NumeroDePreguntas = 0x7f0a005a;
	
	public static final int OtrasOpcionesErroneas = 0x7f0a005b;
	
	public static final int PREGUNTA = 0x7f0a005c;
	
	public static final int Pag = 0x7f0a005d;
	
	public static final int PantallaInicio = 0x7f0a005e;
	
	public static final int ParaAprobarElTestDebesAcertar = 0x7f0a005f;
	
	public static final int ParaRealizarUnExamenDebesSeleccionarAlMenosUnTema = 0x7f0a0060;
	
	public static final int ParaVisualizarLasImagenesDeEsteTest = 0x7f0a0061;
	
	public static final int Portugues = 0x7f0a0062;
	
	public static final int PregsEnBlanco = 0x7f0a0063;
	
	public static final int PreguntaActual = 0x7f0a0064;
	
	public static final int PreguntasAcertadas = 0x7f0a0065;
	
	public static final int PreguntasActualizadas = 0x7f0a0066;
	
	public static final int PreguntasDesordenadas = 0x7f0a0067;
	
	public static final int PreguntasEnBlanco = 0x7f0a0068;
	
	public static final int PreguntasFalladas = 0x7f0a0069;
	
	public static final int PreguntasOrdenadas = 0x7f0a006a;
	
	public static final int PulsaEnUnaCasillaDesbloqueada = 0x7f0a006b;
	
	public static final int PulsaEsteBotonYtodosLosTest = 0x7f0a006c;
	
	public static final int PulsaParaQueAlSimularUnExamenLasPreguntasSePresentenEnModoListadoDeExamen = 0x7f0a006d;
	
	public static final int PulsaParaQueAlSimularUnExamenLasPreguntasSePresentenEnModoPreguntaRespuesta = 0x7f0a006e;
	
	public static final int PulsaParaQueLasPreguntasSeMuestrenDesordenadas = 0x7f0a006f;
	
	public static final int PulsaParaQueLasPreguntasSeMuestrenOrdenadas = 0x7f0a0070;
	
	public static final int PulsaParaQueLosTextosDelCuentoSalganEnMayusculas = 0x7f0a0071;
	
	public static final int PulsaParaQueLosTextosDelCuentoSalganEnMinusculas = 0x7f0a0072;
	
	public static final int PulsaSobreLasImagenesParaRotarlasYresolverElSiguientePuzzle = 0x7f0a0073;
	
	public static final int PulseSobreLasImagenesYencuentraLasParejas = 0x7f0a0074;
	
	public static final int QuieresComprobarElConocimientoQueTienes = 0x7f0a0075;
	
	public static final int Recargar = 0x7f0a0076;
	
	public static final int ReiniciarEstados = 0x7f0a0077;
	
	public static final int RelacionaCadaElementosDeUnLadoConLosDelOtro = 0x7f0a0078;
	
	public static final int RespuestaCorrecta = 0x7f0a0079;
	
	public static final int RetencionDeMemoria = 0x7f0a007a;
	
	public static final int Ruso = 0x7f0a007b;
	
	public static final int SUSPENDIDO = 0x7f0a007c;
	
	public static final int Salir = 0x7f0a007d;
	
	public static final int SeVaAreiniciarElMapa = 0x7f0a007e;
	
	public static final int SeVanAmarcarTodasLasPaginas = 0x7f0a007f;
	
	public static final int SeVanAmarcarTodosLosTemas = 0x7f0a0080;
	
	public static final int SeVanAmarcarTodosLosTest = 0x7f0a0081;
	
	public static final int Seguir = 0x7f0a0082;
	
	public static final int SeleccionaApp = 0x7f0a0083;
	
	public static final int SeleccionaLosTemasAincluirEnElExamen = 0x7f0a0084;
	
	public static final int SiPulsasOKteSaldrasDelCuento = 0x7f0a0085;
	
	public static final int SiPulsasOKteSaldrasDelJuego = 0x7f0a0086;
	
	public static final int SinConexionAinternet = 0x7f0a0087;
	
	public static final int SituaCadaPiezaDeLaIzquierdaEnSuPosicionDelPuzzle = 0x7f0a0088;
	
	public static final int SoloCuento = 0x7f0a0089;
	
	public static final int SoloJuegos = 0x7f0a008a;
	
	public static final int Suerte = 0x7f0a008b;
	
	public static final int TEST = 0x7f0a008c;
	
	public static final int TamanoLetra = 0x7f0a008d;
	
	public static final int TeQuedan = 0x7f0a008e;
	
	public static final int Tema = 0x7f0a008f;
	
	public static final int TemaCompletado = 0x7f0a0090;
	
	public static final int TemaIniciado = 0x7f0a0091;
	
	public static final int TemaNoIniciado = 0x7f0a0092;
	
	public static final int Temas = 0x7f0a0093;
	
	public static final int Terminar = 0x7f0a0094;
	
	public static final int Test = 0x7f0a0095;
	
	public static final int TestCompletado = 0x7f0a0096;
	
	public static final int TestIniciado = 0x7f0a0097;
	
	public static final int TestNoIniciado = 0x7f0a0098;
	
	public static final int TestVariados = 0x7f0a0099;
	
	public static final int Tests = 0x7f0a009a;
	
	public static final int TextosEnMayusculas = 0x7f0a009b;
	
	public static final int TextosEnMinusculas = 0x7f0a009c;
	
	public static final int Tiempo = 0x7f0a009d;
	
	public static final int Tiempo_cumplido_test_terminado = 0x7f0a009e;
	
	public static final int Tienes = 0x7f0a009f;
	
	public static final int TodosLasPaginasSeHanReiniciados = 0x7f0a00a0;
	
	public static final int TodosLosTemasSeHanReiniciados = 0x7f0a00a1;
	
	public static final int TodosLosTestSeHanReiniciados = 0x7f0a00a2;
	
	public static final int TotalPreguntas = 0x7f0a00a3;
	
	public static final int TrucoBannerPublicitario = 0x7f0a00a4;
	
	public static final int TrucoIntersticialPublicitario = 0x7f0a00a5;
	
	public static final int TrucoVideoPublicitario = 0x7f0a00a6;
	
	public static final int TuRespondiste = 0x7f0a00a7;
	
	public static final int Turco = 0x7f0a00a8;
	
	public static final int UltimoResultado = 0x7f0a00a9;
	
	public static final int UltimosResultados = 0x7f0a00aa;
	
	public static final int VaAsalirDelTest = 0x7f0a00ab;
	
	public static final int VideoAbierto = 0x7f0a00ac;
	
	public static final int VideoCargadoPulsaEnElBotonParaVerElVideo = 0x7f0a00ad;
	
	public static final int VideoCerradoSinSerVistoAlCompleto = 0x7f0a00ae;
			
	public static final int VideoComenzado = 0x7f0a00af;
	
	public static final int VideoVistoCompletamente = 0x7f0a00b0;	
	
	public static final int YconRespuesta = 0x7f0a00b1;
	
	public static final int YlaRespuestaEs = 0x7f0a00b2;
	
	public static final int acierto = 0x7f0a00b3;
	
	public static final int aciertos = 0x7f0a00b4;
	
	public static final int add = 0x7f0a00b5;
	
	public static final int antiguo_testamento = 0x7f0a00b6;
	
	public static final int app_name = 0x7f0a00b7;
	
	public static final int bibleForKidsTV = 0x7f0a00b8;
	
	public static final int capitulo = 0x7f0a00b9;
	
	public static final int cargando = 0x7f0a00ba;
	
	public static final int cargandoSiguienteBloque = 0x7f0a00bb;
	
	public static final int cargandoTest = 0x7f0a00bc;
	
	public static final int cerrar = 0x7f0a00bd;
	
	public static final int citas_biblicas = 0x7f0a00be;
	
	public static final int common_google_play_services_enable_button = 0x7f0a00bf;
	
	public static final int common_google_play_services_enable_text = 0x7f0a00c0;
	
	public static final int common_google_play_services_enable_title = 0x7f0a00c1;
	
	/**
	 * 
	 * Title for the button to download and install Google Play services.
	 */
	public static final int common_google_play_services_install_button = 0x7f0a00c2;
	
	/**
	 * 
	 * Text of an error dialog. See users of common_google_play_services_enable_text.
	 */
	public static final int common_google_play_services_install_text = 0x7f0a00c3;
	
	/**
	 * 
	 * Title of an error dialog. See users of common_google_play_services_enable_text.
	 */
	public static final int common_google_play_services_install_title = 0x7f0a00c4;
	
	/**
	 * 
	 * Ticker text shown for an ongoing service notification when Google Play
	 * services is downloading.
	 */
	public static final int common_google_play_services_notification_ticker = 0x7f0a00c5;
	
  	/**
	 * 
	 * Message displayed for a Google Play services' error with an unknown cause.
	 */
	public static final int common_google_play_services_unknown_issue = 0x7f0a00c6;
	
		/**
	 * 
	 * Text of an error dialog. See users of common_google_play_services_enable_text.
	 */
	public static final int common_google_play_services_unsupported_text = 0x7f0a00c7;
	
	/**
	 * 
	 * Title for the button to update Google Play services.
	 */
	public static final int common_google_play_services_update_button = 0x7f0a00c8;
	
	/**
	 * 
	 * Text of an error dialog. See users of common_google_play_services_enable_text.
	 */
	public static final int common_google_play_services_update_text = 0x7f0a00c9;
	
	/**
	 * 
	 * Title of an error dailog. See users of common_google_play_services_enable_text.
	 */
	public static final int common_google_play_services_update_title = 0x7f0a00ca;
	
	/**
	 * 
	 * Message displayed when checking for Google Play services updates.
	 */
	public static final int common_google_play_services_updating_text = 0x7f0a00cb;
	
	/**
	 * 
	 * Message displayed when requiring a Wear update that must be done on phone.
	 */
	public static final int common_google_play_services_wear_update_text = 0x7f0a00cc;
	
	/**
	 * 
	 * Button text displayed on settings button which redirects the user to Settings
	 * to install Wear app.
	 */
	public static final int common_open_on_phone = 0x7f0a00cd;
	
	/**
	 * 
	 * Button text to use when the user is signed out of the app.
	 */
	public static final int common_signin_button_text = 0x7f0a00ce;
	
   	/**
	 * 
	 * Button text to use when the user is signed out of the app.
	 */
	public static final int common_signin_button_text_long = 0x7f0a00cf;
	
  	public static final int comprar_version_completa = 0x7f0a00d0;
  	
  	public static final int conLasSoluciones = 0x7f0a00d1;
  	
  	public static final int configuracion = 0x7f0a00d2;
  	
	public static final int continuar = 0x7f0a00d3;
	
  	public static final int correcto = 0x7f0a00d4;
  	
  	public static final int deLaAplicacion = 0x7f0a00d5;
	
	public static final int default_web_client_id = 0x7f0a00d6;
	
	public static final int descripcionModoExamen = 0x7f0a00d7;
	
	public static final int descripcionModoPreguntaRespuesta = 0x7f0a00d8;
	
	public static final int descripcionTestEnTestPorTemas = 0x7f0a00d9;
	
	public static final int elCamino = 0x7f0a00da;
	
	public static final int enJuego = 0x7f0a00db;
	
	public static final int enviarCorreoElectronico = 0x7f0a00dc;
	
	public static final int errorDontAllow = 0x7f0a00dd;
	
	public static final int esErroneaPorLosSiguientesMotivos = 0x7f0a00de;
	
	public static final int examen_de_fallos = 0x7f0a00df;
	
	public static final int examenes_reales = 0x7f0a00e0;
	
	public static final int fallo = 0x7f0a00e1;
	
	public static final int fallos = 0x7f0a00e2;
	
	public static final int fin = 0x7f0a00e3;
	
	/**
	 * 
	 * Default Firebase Database Url
	 */
	public static final int firebase_database_url = 0x7f0a00e4;
	
	public static final int ga_trackingId = 0x7f0a00e5;
	
	public static final int gcm_defaultSenderId = 0x7f0a00e6;
	
	public static final int generandoExamen = 0x7f0a00e7;
	
	public static final int google_api_key = 0x7f0a00e8;
	
	public static final int google_app_id =  0x7f0a00e9;
	
	public static final int google_crash_reporting_api_key = 0x7f0a00ea;
	
	
	public static final int google_storage_bucket = 0x7f0a00eb;
	
	public static final int guardarResultados = 0x7f0a00ec;
	
	public static final int hello_world = 0x7f0a00ed;
	
	
	public static final int imagen = 0x7f0a00ee;
	
	public static final int impugnarPregunta = 0x7f0a00ef;
	
	public static final int incorrecto = 0x7f0a00f0;
	
	public static final int instrucciones = 0x7f0a00f1;
	
	public static final int laBibliaParaNinosTV = 0x7f0a00f2;
	
	/**
	 * 
	 * Text for the main button on the main activity that offers to purchase the
	 * passport.
	 */
	public static final int main_button_purchase_passport_text = 0x7f0a00f3;
 	
 	/**
	 * 
	 * Contents description for the image next to the item title and description such that
	 * it makes sense to a user who uses screen readers and is sight-impaired
	 */
	public static final int main_cont_desc_image_passport = 0x7f0a00f4;
	
	/**
	 * 
	 * Text of the activity that appears when there are no passport items in the
	 * passport.
	 */
	public static final int main_no_items = 0x7f0a00f5;
	
   	public static final int menu_settings = 0x7f0a00f6;
   	
   	public static final int minuto = 0x7f0a00f7;
   	
   	public static final int minutos = 0x7f0a00f8;
   	
   	public static final int modoExamen = 0x7f0a00f9;
   	
   	public static final int modoJuego = 0x7f0a00fa;
   	
   	public static final int modoPreguntaRespuesta = 0x7f0a00fb;
   	
   	public static final int new_series = 0x7f0a00fc;
   	
   	public static final int noContestar = 0x7f0a00fd;
   	
   	public static final int nuevo_testamento = 0x7f0a00fe;
   	
   	public static final int o = 0x7f0a00ff;
   	
   	public static final int otrasAPPTest = 0x7f0a0100;
   	
   	public static final int otrasApps = 0x7f0a0101;
   	
   	public static final int pausa = 0x7f0a0102;
   	
   	public static final int personajes_biblicos = 0x7f0a0103;
   	
   	public static final int peticionClick = 0x7f0a0104;
   	
   	public static final int preguntaAnterior = 0x7f0a0105;
   	
   	public static final int preguntaNumero = 0x7f0a0106;
   	
   	public static final int preguntaSiguiente = 0x7f0a0107;
   	
   	public static final int preguntas = 0x7f0a0108;
   	
   	public static final int preguntas_generales = 0x7f0a0109;
   	
   	public static final int preguntas_sueltas = 0x7f0a010a;
   	
   	public static final int project_id = 0x7f0a010b;
   	
   	public static final int puntos = 0x7f0a010c;
   	
   	public static final int resultados = 0x7f0a010d;
   	
   	public static final int s1 = 0x7f0a010e;
   	
   	public static final int s2 = 0x7f0a010f;
   	
   	public static final int s3 = 0x7f0a0110;
   	
   	public static final int s4 = 0x7f0a0111;
   	
   	public static final int s5 = 0x7f0a0112;
   	
   	public static final int s6 = 0x7f0a0113;
   	
   	public static final int sg = 0x7f0a0114;
   	
   	public static final int simular_examen = 0x7f0a0115;
   	
   	public static final int terminar = 0x7f0a0116;
   	
   	public static final int testGuardados = 0x7f0a0117;
   	
   	public static final int test_deExamenes = 0x7f0a0118;
   	
   	public static final int test_porTemas = 0x7f0a0119;
   	
   	public static final int textoBotonDesbloquearTest = 0x7f0a011a;
   	
   	public static final int textoCompraRealizadaCorrectamente = 0x7f0a011b;
   	
   	public static final int textoComprarVersionCompleta = 0x7f0a011c;
   	
   	public static final int textoDesbloquearTestBanner = 0x7f0a011d;
   	
   	public static final int textoDesbloquearTestInterstitial = 0x7f0a011e;
   	
   	public static final int textoPulsaAqui = 0x7f0a011f;
   	
   	public static final int tienes = 0x7f0a0120;
   	
   	public static final int ultimaPreguntaActualizada = 0x7f0a0121;
   	
   	public static final int verPreguntasFalladasAcertadas = 0x7f0a0122;
   	
   	public static final int verTextoEnCapitulo = 0x7f0a0123;
   	
   	public static final int versionBD = 0x7f0a0124;
   	
   	public static final int versionDeLaApp = 0x7f0a0125;
   	
   	public static final int versionDeLaBD = 0x7f0a0126;
   	
   	public static final int versionEnCastellano = 0x7f0a0127;
   	
   	public static final int versionEnIngles = 0x7f0a0128;
   	
   	public static final int versionEnPortugues = 0x7f0a0129;
   	
   	public static final int versionSinPubli = 0x7f0a012a;
   	
   	public static final int volver = 0x7f0a012b;
   	
   	public static final int x = 0x7f0a012c;
   	
   	public static final int y = 0x7f0a012d;
	
};

public static final class raw {
	
	public static final int sonido_acierto = 0x7f090000;
	
	public static final int sonido_aplauso_largo = 0x7f090001;
	
	public static final int sonido_fallo = 0x7f090002;

};

public static final class menu{
	
	public static final int activity_cargando = 0x7f080000;
	
	public static final int activity_configuracion = 0x7f080001;
	
	public static final int activity_creditos = 0x7f080002;
	
	public static final int activity_elige_test = 0x7f080003;
	
	public static final int activity_fin_partida = 0x7f080004;
	
	public static final int activity_instrucciones = 0x7f080005;
	
	public static final int activity_my = 0x7f080006;
	
	public static final int activity_pie_chart = 0x7f080007;
	
	public static final int activity_pregunta = 0x7f080008;
	
	public static final int activity_principal = 0x7f080009;
	
	public static final int activity_prueba = 0x7f08000a;
	
	public static final int activity_ranking = 0x7f08000b;
	
	public static final int activity_settings = 0x7f08000c;

};




public static final class layout{

	public static final int activity_accede_video_recompensado = 0x7f070000;
	
	public static final int activity_cargando = 0x7f070001;
	
	public static final int activity_cargar_interstitial = 0x7f070002;
	
	public static final int activity_comprar_version_completa = 0x7f070003;
	
	public static final int activity_comprar_version_completa_buena = 0x7f070004;
	
	public static final int activity_configuracion = 0x7f070005;
	
	public static final int activity_elige = 0x7f070006;
	
	public static final int activity_elige_modo = 0x7f070007;
	
	public static final int activity_elige_modo_estadistica = 0x7f070008;
	
	public static final int activity_elige_tema = 0x7f070009;
	
	public static final int activity_elige_tema_dos_columnas = 0x7f07000a;
	
	public static final int activity_elige_tema_simular_examen = 0x7f07000b;
	
	public static final int activity_elige_test = 0x7f07000c;
	
	public static final int activity_elige_tipo_test = 0x7f07000d;
	
	public static final int activity_main = 0x7f07000e;
	
	public static final int activity_mostrar_mensaje_publicidad = 0x7f07000f;
	
	public static final int activity_my = 0x7f070010;
	
	public static final int activity_operacion_matematica = 0x7f070011;
	
	public static final int activity_otrasapps = 0x7f070012;
	
	public static final int activity_pregunta = 0x7f070013;
	
	public static final int activity_pregunta_con_imagenes_en_respuestas = 0x7f070014;
	
	public static final int activity_preguntas_biblia_jesus = 0x7f070015;
	
	public static final int activity_principal = 0x7f070016;
	
	public static final int activity_purchase = 0x7f070017;
	
	public static final int activity_respuestas = 0x7f070018;
	
	public static final int activity_simular_examen = 0x7f070019;
	
	public static final int activity_simular_examen_listado = 0x7f07001a;
	
	public static final int activity_typing = 0x7f07001b;
	
	public static final int activity_version_sin_publicidad_banner = 0x7f07001c;
	
	public static final int activity_version_sin_publicidad_inter = 0x7f07001d;
	
	public static final int ban = 0x7f07001e;
	
	public static final int layout_gris = 0x7f07001f;
	
	public static final int layout_muy_oscuro = 0x7f070020;
	
	public static final int layout_panel_informacion = 0x7f070021;
	
	public static final int layout_principal = 0x7f070022;
	
	public static final int layout_principal2 = 0x7f070023;
	
	public static final int layout_principal2_sin_borde= 0x7f070024;
	
	public static final int layout_principal_sin_borde = 0x7f070025;
	
	public static final int layout_secundario = 0x7f070026;
	
	public static final int layout_secundario_sin_borde = 0x7f070027;
	
	public static final int linea_app = 0x7f070028;
	
	public static final int linea_elige_modo_estadistica = 0x7f070029;
	
	public static final int linea_elige_modo_estadistica_primera_linea = 0x7f07002a;
	
	public static final int linea_elige_tema = 0x7f07002b;
	
	public static final int linea_elige_tema_dos_columnas = 0x7f07002c;
	
	public static final int linea_elige_tema_simular_examen = 0x7f07002d;
	
	public static final int linea_elige_test = 0x7f07002e;
	
	public static final int linea_elige_tipo_test = 0x7f07002f;
	
	public static final int linea_respuesta = 0x7f070030;
	
	public static final int linea_respuesta_con_imagenes = 0x7f070031;
	
	public static final int linea_simular_examen_listado = 0x7f070032;
	
	public static final int linea_simular_examen_listado_con_imagenes_en_respuestas = 0x7f070033;
	

};
	
public static final class integer {
	public static final int google_play_services_version = 0x7f060000;
};

public static final class id {
	public static final int LinearLayout01 = 0x7f050000;
	public static final int LinearLayout01A = 0x7f050001;
	public static final int LinearLayout01B = 0x7f050002;
	public static final int LinearLayout01a = 0x7f050003;
	public static final int LinearLayout01b = 0x7f050004;
	public static final int LinearMain = 0x7f050005;
	public static final int ScrlView = 0x7f050006;
	public static final int adjust_height = 0x7f050007;
	public static final int adjust_width = 0x7f050008;
	public static final int auto = 0x7f050009;
	public static final int background = 0x7f05000a;
	public static final int banner = 0x7f05000b;
	public static final int barraA = 0x7f05000c;
	public static final int barraAnteriorSiguiente = 0x7f05000d;
	public static final int barraB = 0x7f05000e;
	public static final int barraButtonA = 0x7f05000f;
	public static final int barraButtonB = 0x7f050010;
	public static final int barraButtonC = 0x7f050011;
	public static final int barraButtonD = 0x7f050012;
	public static final int barraInferior = 0x7f050013;
	public static final int barraPreguntaNumero = 0x7f050014;
	public static final int barraSuperior = 0x7f050015;
	public static final int barraSuperiorDerecha = 0x7f050016;
	public static final int barraSuperiorIzquierda = 0x7f050017;
	public static final int barraTemaTest = 0x7f050018;
	public static final int barraTextPregunta = 0x7f050019;
	public static final int barraTextPregunta2 = 0x7f05001a;
	public static final int botonAccion = 0x7f05001b;
	public static final int botonTema = 0x7f05001c;
	public static final int botonTemaA = 0x7f05001d;
	public static final int botonTemaB = 0x7f05001e;
	public static final int botoneraInferior01 = 0x7f05001f;
	public static final int botoneraInferior02 = 0x7f050020;
	public static final int btnBuy = 0x7f050021;
	public static final int btnCheck = 0x7f050022;
	public static final int btnConsume = 0x7f050023;
	public static final int btnTest = 0x7f050024;
	public static final int buttonA = 0x7f050025;
	public static final int buttonAltavoz = 0x7f050026;
	public static final int buttonAnterior = 0x7f050027;
	public static final int buttonAnteriorPregunta = 0x7f050028;
	public static final int buttonApp01 = 0x7f050029;
	public static final int buttonApp02 = 0x7f05002a;
	public static final int buttonB = 0x7f05002b;
	public static final int buttonC = 0x7f05002c;
	public static final int buttonCargando = 0x7f05002d;
	public static final int buttonCerrar = 0x7f05002e;
	public static final int buttonComprarVersionCompleta = 0x7f05002f;
	public static final int buttonConfiguracion = 0x7f050030;
	public static final int buttonContestarTodasLasPreguntasFalladas = 0x7f050031;
	public static final int buttonD = 0x7f050032;
	public static final int buttonEliminarA = 0x7f050033;
	public static final int buttonEliminarB = 0x7f050034;
	public static final int buttonEspacio = 0x7f050035;
	public static final int buttonEstrellitas = 0x7f050036;
	public static final int buttonIcono = 0x7f050037;
	public static final int buttonImagen2 = 0x7f050038;
	public static final int buttonImpugnarPregunta = 0x7f050039;
	public static final int buttonModoCompletarPalabra = 0x7f05003a;
	public static final int buttonModoExamen = 0x7f05003b;
	public static final int buttonModoOperacionMatematica = 0x7f05003c;
	public static final int buttonModoPreguntaRespuesta = 0x7f05003d;
	public static final int buttonNoContestar = 0x7f05003e;
	public static final int buttonNumeroPregunta = 0x7f05003f;
	public static final int buttonOtraApp1 = 0x7f050040;
	public static final int buttonOtraApp2 = 0x7f050041;
	public static final int buttonOtraApp3 = 0x7f050042;
	public static final int buttonOtraApp4 = 0x7f050043;
	public static final int buttonOtraApp5 = 0x7f050044;
	public static final int buttonOtraApp6 = 0x7f050045;
	public static final int buttonOtrasApps = 0x7f050046;
	public static final int buttonPausa = 0x7f050047;
	public static final int buttonPausaContinuar = 0x7f050048;
	public static final int buttonPregunta = 0x7f050049;
	public static final int buttonPregunta2 = 0x7f05004a;
	public static final int buttonPreguntasFalladasA = 0x7f05004b;
	public static final int buttonPreguntasFalladasB = 0x7f05004c;
	public static final int buttonQuitarPublicidad = 0x7f05004d;
	public static final int buttonReiniciarEstados = 0x7f05004e;
	public static final int buttonShare = 0x7f05004f;
	public static final int buttonSiguiente = 0x7f050050;
	public static final int buttonSiguientePregunta = 0x7f050051;
	public static final int buttonSimularExamen = 0x7f050052;
	public static final int buttonTerminar = 0x7f050053;
	public static final int buttonTestA = 0x7f050054;
	public static final int buttonTestB = 0x7f050055;
	public static final int buttonTests = 0x7f050056;
	public static final int buttonTiempoDosPuntos = 0x7f050057;
	public static final int buttonTiempoMinutosDecena = 0x7f050058;
	public static final int buttonTiempoMinutosUnidades = 0x7f050059;
	public static final int buttonTiempoSegundosDecenas = 0x7f05005a;
	public static final int buttonTiempoSegundosUnidades = 0x7f05005b;
	public static final int buttonVerTextoEnCapitulo = 0x7f05005c;
	public static final int buttonVolverAhacer = 0x7f05005d;
	public static final int capaContenido = 0x7f05005e;
	public static final int checkbox = 0x7f05005f;
	public static final int checkboxMarcarTodos = 0x7f050060;
	public static final int cronometro = 0x7f050061;
	public static final int cuerpoCentral = 0x7f050062;
	public static final int dark = 0x7f050063;
	public static final int eligeSoloTemaCompletado = 0x7f050064;
	public static final int eligeSoloTemaIniciado = 0x7f050065;
	public static final int eligeSoloTemaNoIniciado = 0x7f050066;
	public static final int eligeSoloTestCompletado = 0x7f050067;
	public static final int eligeSoloTestNoIniciado = 0x7f050068;
	public static final int estadoCargaVideo = 0x7f050069;
	public static final int explicacionTextViewRow = 0x7f05006a;
	public static final int explicacionVideoRecompensado = 0x7f05006b;
	public static final int frameSuperior = 0x7f05006c;
	public static final int frameTiempo = 0x7f05006d;
	public static final int galeriaImagenes = 0x7f05006e;
	public static final int icon_only = 0x7f05006f;
	public static final int imagenPregunta = 0x7f050070;
	public static final int imagenPregunta2 = 0x7f050071;
	public static final int imagenPreguntasAcertadas = 0x7f050072;
	public static final int imagenPreguntasFalladas = 0x7f050073;
	public static final int imagenRespuestaCorrecta = 0x7f050074;
	public static final int imagenRespuestaUsuario = 0x7f050075;
	public static final int layoutContenido = 0x7f050076;
	public static final int layoutContenidoHorizontal = 0x7f050077;
	public static final int layoutContenidoVertical = 0x7f050078;
	public static final int layoutForScroll = 0x7f050079;
	public static final int layoutPrincipal = 0x7f05007a;
	public static final int light = 0x7f05007b;
	public static final int menu_settings = 0x7f05007c;
	public static final int mostrarVideo = 0x7f05007d;
	public static final int nombreEligeTema = 0x7f05007e;
	public static final int nombreTest = 0x7f05007f;
	public static final int none = 0x7f050080;
	public static final int preguntasEnBlanco = 0x7f050081;
	public static final int progressBar1 = 0x7f050082;
	public static final int respuestaCorrectaTextView = 0x7f050083;
	public static final int respuestaTextViewRow = 0x7f050084;
	public static final int respuestaUsuarioTextView = 0x7f050085;
	public static final int standard = 0x7f050086;
	public static final int textButtonA = 0x7f050087;
	public static final int textButtonB = 0x7f050088;
	public static final int textButtonC = 0x7f050089;
	public static final int textButtonD = 0x7f05008a;
	public static final int textCronometro = 0x7f05008b;
	public static final int textDescripcionModoExamen = 0x7f05008c;
	public static final int textDescripcionModoPreguntaRespuesta = 0x7f05008d;
	public static final int textEstadisticasViewRowA = 0x7f05008e;
	public static final int textEstadisticasViewRowB = 0x7f05008f;
	public static final int textMensaje = 0x7f050090;
	public static final int textPeticionClick = 0x7f050091;
	public static final int textSuperior = 0x7f050092;
	public static final int textTemaTest = 0x7f050093;
	public static final int textTestViewRow1a = 0x7f050094;
	public static final int textTestViewRow1b = 0x7f050095;
	public static final int textTestViewRow2a = 0x7f050096;
	public static final int textTestViewRow2b = 0x7f050097;
	public static final int textTitulo = 0x7f050098;
	public static final int textViewEncabezadoPregunta = 0x7f050099;
	public static final int textViewNombreTema = 0x7f05009a;
	public static final int textViewNumeroPregunta = 0x7f05009b;
	public static final int textViewPregunta = 0x7f05009c;
	public static final int textViewPreguntasAcertadas = 0x7f05009d;
	public static final int textViewPreguntasFalladas = 0x7f05009e;
	public static final int textoCompraRealizadaCorrectamente = 0x7f05009f;
	public static final int textoComprarVersionCompleta = 0x7f0500a0;
	public static final int textoEligeTema = 0x7f0500a1;
	public static final int textoNombreField = 0x7f0500a2;
	public static final int textoTema = 0x7f0500a3;
	public static final int textoTemaCompletado = 0x7f0500a4;
	public static final int textoTemaIniciado = 0x7f0500a5;
	public static final int textoTemaNoIniciado = 0x7f0500a6;
	public static final int textoTest = 0x7f0500a7;
	public static final int textoTestCompletado = 0x7f0500a8;
	public static final int textoTestNoIniciado = 0x7f0500a9;
	public static final int ultimosResultados = 0x7f0500aa;
	public static final int wide = 0x7f0500ab;
	
};

public static final class drawable {
	
	public static final int altavoz_off = 0x7f040000;
	public static final int altavoz_on = 0x7f040001;
	public static final int background = 0x7f040002;
	public static final int background_pregunta = 0x7f040003;
	public static final int boton_modo_completar_palabra = 0x7f040004;
	public static final int boton_modo_examen = 0x7f040005;
	public static final int boton_modo_instantaneo = 0x7f040006;
	public static final int boton_modo_juego = 0x7f040007;
	public static final int boton_modo_operacion_matematica = 0x7f040008;
	
	public static final int boton_pedir_pista = 0x7f040009;
	public static final int botton_acierto = 0x7f04000a;
	public static final int botton_blanco = 0x7f04000b;
	
	public static final int botton_eliminar_preguntas = 0x7f04000c;
	
	public static final int botton_fallo = 0x7f04000d;
	public static final int botton_gris = 0x7f04000e;
	
	public static final int botton_preguntas_falladas = 0x7f04000f;
	public static final int botton_principal = 0x7f040010;
	public static final int botton_principal2 = 0x7f040011;
	
	public static final int botton_redondo_rojo = 0x7f040012;
	
	public static final int botton_secundario = 0x7f040013;
	public static final int botton_seleccion_examen = 0x7f040014;
	public static final int botton_terminar = 0x7f040015;
	public static final int casilla_en_blanco = 0x7f040016;
	
	public static final int cerrar = 0x7f040017;
	public static final int common_full_open_on_phone = 0x7f040018;
	
	public static final int common_google_signin_btn_icon_dark = 0x7f040019;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f04001a;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f04001b;
	/**
	 * 
	 * Drawables used on the dark style of the google signin button
	 */
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f04001c;
	public static final int common_google_signin_btn_icon_disabled = 0x7f04001d;
	public static final int common_google_signin_btn_icon_light = 0x7f04001e;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f04001f;
	
	public static final int common_google_signin_btn_icon_light_normal = 0x7f040020;	
	
	/**
	 * 
	 * Drawables used on the light style of the google signin button
	 */
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f040021;
	public static final int common_google_signin_btn_text_dark = 0x7f040022;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f040023;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f040024;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f040025;
	
	public static final int common_google_signin_btn_text_disabled = 0x7f040026;	
	
	public static final int common_google_signin_btn_text_light = 0x7f040027;	
	
	public static final int common_google_signin_btn_text_light_focused = 0x7f040028;
	
	public static final int common_google_signin_btn_text_light_normal = 0x7f040029;
	
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f04002a;
	
	public static final int cuento = 0x7f04002b;
	
	public static final int dos_puntos_rojo = 0x7f04002c;
	
	public static final int dos_puntos_verde = 0x7f04002d;
	
	public static final int estado_gris = 0x7f04002e;
	
	public static final int estrella_amarilla = 0x7f04002f;
	
	public static final int estrella_correcta_a_rellenar = 0x7f040030;
	
	public static final int estrella_correcta_rellenada = 0x7f040031;
	
	public static final int estrella_incorrecta_a_rellenar = 0x7f040032;
	
	public static final int estrella_incorrecta_rellenada = 0x7f040033;
	
	public static final int fondo_negro = 0x7f040034;
	
	public static final int googleg_disabled_color_18 = 0x7f040035;
	public static final int googleg_standard_color_18 = 0x7f040036;
	public static final int ic_resp_correcta = 0x7f040037;
	public static final int ic_resp_correcta_mini = 0x7f040038;
	public static final int ic_resp_incorrecta = 0x7f040039;
	public static final int ic_resp_incorrecta_mini = 0x7f04003a;
	public static final int icono = 0x7f04003b;
	public static final int icono_actualizar = 0x7f04003c;
	public static final int icono_app_a_biblia_de_jesus = 0x7f04003d;
	public static final int icono_app_administracion_local = 0x7f04003e;
	public static final int icono_app_administrativo_estado = 0x7f04003f;
	public static final int icono_app_agencia_tributaria = 0x7f040040;
	public static final int icono_app_anatomia_patologica = 0x7f040041;
	public static final int icono_app_animales_encuentra_parejas = 0x7f040042;
	public static final int icono_app_animales_granja_puzzles = 0x7f040043;
	public static final int icono_app_animales_salvajes_puzzles = 0x7f040044;
	public static final int icono_app_aprende_cultura_general = 0x7f040045;
	public static final int icono_app_aprende_escribir_jugando = 0x7f040046;
	public static final int icono_app_aprende_ingles_con_tests = 0x7f040047;
	public static final int icono_app_aprende_la_biblia = 0x7f040048;
	public static final int icono_app_aprende_ortografia_con_tests = 0x7f040049;
	public static final int icono_app_aprende_primaria_jugando = 0x7f04004a;
	
	public static final int icono_app_aprende_psicotecnicos_con_test = 0x7f04004b;
	
	public static final int icono_app_aprendendo_a_biblia = 0x7f04004c;
	
	public static final int icono_app_arca_de_noe_juego = 0x7f04004d;
	public static final int icono_app_auxiliar_admon_estado = 0x7f04004e;
	public static final int icono_app_auxiliar_enfermeria = 0x7f04004f;
	public static final int icono_app_biblia_puzzles = 0x7f040050;
	
	public static final int icono_app_blancanieves_juego = 0x7f040051;
	
	public static final int icono_app_bomberos = 0x7f040052;
	public static final int icono_app_carnaval_cadiz = 0x7f040053;
	public static final int icono_app_celador_sanitario = 0x7f040054;

	public static final int icono_app_cenicienta_puzzles = 0x7f040055;
	public static final int icono_app_certo_ou_falso_biblia = 0x7f040056;
	public static final int icono_app_conductor_sanitario = 0x7f040057;
	
	public static final int icono_app_conquista_esp = 0x7f040058;
	
	public static final int icono_app_constitucion = 0x7f040059;
	
	public static final int icono_app_correct_or_false_the_bible = 0x7f04005a;
	
	public static final int icono_app_correcto_o_falso_la_biblia = 0x7f04005b;
	
	public static final int icono_app_correos = 0x7f04005c;

	public static final int icono_app_dinosaurios_puzzles = 0x7f04005d;
	
	public static final int icono_app_el_gran_juego_de_la_cultura = 0x7f04005e;
	
	public static final int icono_app_el_gran_juego_de_la_ortografia = 0x7f04005f;
	
	public static final int icono_app_el_juego_de_la_biblia = 0x7f040060;
	
	public static final int icono_app_enfermeria_ats_due = 0x7f040061;
	public static final int icono_app_estatuto_andalucia = 0x7f040062;
	public static final int icono_app_examen_eir_enfermeria = 0x7f040063;
	public static final int icono_app_examen_nacionalidad_espanola = 0x7f040064;

	public static final int icono_app_farmacia = 0x7f040065;
	public static final int icono_app_fisioterapia = 0x7f040066;
	public static final int icono_app_guardia_civil = 0x7f040067;
	public static final int icono_app_informatica = 0x7f040068;
		
	public static final int icono_app_instituciones_penitenciarias = 0x7f040069;
	public static final int icono_app_islamic_quiz_test = 0x7f04006a;	
	
	public static final int icono_app_justicia = 0x7f04006b;	
	public static final int icono_app_la_biblia_de_jesus = 0x7f04006c;
	
	public static final int icono_app_learn_to_write_playing = 0x7f04006d;
	
	public static final int icono_app_learning_the_bible = 0x7f04006e;
	public static final int icono_app_lengua_10_anos = 0x7f04006f;
	public static final int icono_app_lengua_11_anos = 0x7f040070;
	public static final int icono_app_lengua_12_anos = 0x7f040071;
	public static final int icono_app_lengua_13_anos = 0x7f040072;
	
	public static final int icono_app_lengua_7_anos = 0x7f040073;
	public static final int icono_app_lengua_8_anos = 0x7f040074;
	public static final int icono_app_lengua_9_anos = 0x7f040075;
	public static final int icono_app_manipulador_de_alimentos = 0x7f040076;
	public static final int icono_app_matem_10_anos = 0x7f040077;
	public static final int icono_app_matem_11_anos = 0x7f040078;
	public static final int icono_app_matem_12_anos = 0x7f040079;
	
	public static final int icono_app_matem_13_anos = 0x7f04007a;
	public static final int icono_app_matem_6_anos = 0x7f04007b;
	public static final int icono_app_matem_7_anos = 0x7f04007c;
	public static final int icono_app_matem_8_anos = 0x7f04007d;
	public static final int icono_app_matem_9_anos = 0x7f04007e;
	public static final int icono_app_matrona = 0x7f04007f;
	
	public static final int icono_app_medicina_general = 0x7f040080;

	public static final int icono_app_mil_palabras_espanol = 0x7f040081;

	public static final int icono_app_mil_palabras_ingles = 0x7f040082;

	public static final int icono_app_mil_palabras_portugues = 0x7f040083;

	public static final int icono_app_mir = 0x7f040084;
	public static final int icono_app_o_jogo_de_perguntas_biblia = 0x7f040085;
	public static final int icono_app_oficios_albanileria = 0x7f040086;
	
	public static final int icono_app_oficios_carpinteria = 0x7f040087;
	
	public static final int icono_app_oficios_conserje_ordenanza = 0x7f040088;
	
	public static final int icono_app_oficios_electricista = 0x7f040089;
	public static final int icono_app_oficios_fontaneria = 0x7f04008a;
	public static final int icono_app_oficios_jardineria = 0x7f04008b;
	
	public static final int icono_app_oficios_limpieza = 0x7f04008c;
	public static final int icono_app_oficios_mantenimiento = 0x7f04008d;
	public static final int icono_app_oficios_pintor = 0x7f04008e;
	public static final int icono_app_pinocho_puzzles = 0x7f04008f;
	
	public static final int icono_app_piratas_busca_diferencias = 0x7f040090;
	
	public static final int icono_app_piratas_juego_memoria = 0x7f040091;
	
	public static final int icono_app_piratas_objetos_ocultos = 0x7f040092;
	
	public static final int icono_app_policia_local = 0x7f040093;
	public static final int icono_app_policia_nacional = 0x7f040094;
	
	public static final int icono_app_psychotechnical_test = 0x7f040095;
	
	public static final int icono_app_puzzles_wasgij = 0x7f040096;
	
	public static final int icono_app_radioterapia = 0x7f040097;
	
	public static final int icono_app_tecnico_de_laboratorio = 0x7f040098;
	
	public static final int icono_app_tecnico_radiodiagnostico = 0x7f040099;
	
	public static final int icono_app_test_permiso_conducir_a = 0x7f04009a;
	
	public static final int icono_app_test_permiso_conducir_am = 0x7f04009b;
	
	public static final int icono_app_test_permiso_conducir_b = 0x7f04009c;
	
	public static final int icono_app_test_permiso_conducir_btp = 0x7f04009d;
	
	public static final int icono_app_the_bible_of_jesus = 0x7f04009e;
	
	public static final int icono_app_the_bible_quiz_game = 0x7f04009f;

	public static final int icono_app_the_general_knowledge_test = 0x7f0400a0;

	public static final int icono_app_vigilante_seguridad = 0x7f0400a1;
	public static final int icono_bandera_espana = 0x7f0400a2;
	
	public static final int icono_bandera_inglaterra = 0x7f0400a3;
	public static final int icono_bandera_portugal = 0x7f0400a4;
	public static final int icono_configuracion = 0x7f0400a5;
	public static final int icono_continuar = 0x7f0400a6;
	public static final int icono_fallo = 0x7f0400a7;
	public static final int icono_fin = 0x7f0400a8;
	public static final int icono_flecha_derecha = 0x7f0400a9;
	public static final int icono_flecha_izquierda = 0x7f0400aa;
	public static final int icono_libro = 0x7f0400ab;
	public static final int icono_otras_apps = 0x7f0400ac;
	public static final int icono_otras_apps_ext = 0x7f0400ad;	
	public static final int icono_pausa = 0x7f0400ae;
	public static final int icono_play = 0x7f0400af;
	public static final int icono_quitar_publi = 0x7f0400b0;
	public static final int icono_share = 0x7f0400b1;
	public static final int icono_simular_examen = 0x7f0400b2;
	public static final int icono_test = 0x7f0400b3;
	public static final int icono_traducir = 0x7f0400b4;
	public static final int imagen_aspas_rojo = 0x7f0400b5;
	public static final int imagen_aspas_verde = 0x7f0400b6;
	public static final int imagen_no_cargada = 0x7f0400b7;
	public static final int imagen_texto_nivel_no_superado = 0x7f0400b8;
	
	public static final int imagen_texto_nivel_superado = 0x7f0400b9;
	
	public static final int juego_acertado = 0x7f0400ba;
	
	public static final int juego_fallado = 0x7f0400bb;
	public static final int numero_rojo_0 = 0x7f0400bc;
	public static final int numero_rojo_1 = 0x7f0400bd;
	public static final int numero_rojo_2 = 0x7f0400be;
	public static final int numero_rojo_3 = 0x7f0400bf;
	public static final int numero_rojo_4 = 0x7f0400c0;
	
	public static final int numero_rojo_5 = 0x7f0400c1;
	public static final int numero_rojo_6 = 0x7f0400c2;
	public static final int numero_rojo_7 = 0x7f0400c3;
	public static final int numero_rojo_8 = 0x7f0400c4;
	public static final int numero_rojo_9 = 0x7f0400c5;
	public static final int numero_verde_0 = 0x7f0400c6;
	public static final int numero_verde_1 = 0x7f0400c7;
	public static final int numero_verde_2 = 0x7f0400c8;
	public static final int numero_verde_3 = 0x7f0400c9;
	public static final int numero_verde_4 = 0x7f0400ca;
	public static final int numero_verde_5 = 0x7f0400cb;
	public static final int numero_verde_6 = 0x7f0400cc;
	public static final int numero_verde_7 = 0x7f0400cd;
	public static final int numero_verde_8 = 0x7f0400ce;
	public static final int numero_verde_9 = 0x7f0400cf;
	
	public static final int ok = 0x7f0400d0;
	public static final int pantalla_banner_version_sin_publicidad = 0x7f0400d1;
	public static final int pantalla_inter_version_sin_publicidad = 0x7f0400d2;
	public static final int volver_a_hacer = 0x7f0400d3;
	public static final int personaje_jesus_feliz01 = 0x7f0400d4;
	public static final int personaje_jesus_feliz02 = 0x7f0400d5;
	public static final int personaje_jesus_parado01 = 0x7f0400d6;
	public static final int personaje_jesus_parado02 = 0x7f0400d7;
	public static final int personaje_jesus_triste01 = 0x7f0400d8;
	
};

public static final class color {
	
	public static final int color_principal1 = 0x7f030000;
	
	
	public static final int color_principal2 = 0x7f030001;
	
	
	public static final int color_secundario1 = 0x7f030002;
	
	public static final int color_secundario2 = 0x7f030003;
	
	public static final int common_google_signin_btn_text_dark = 0x7f030004;
	
	public static final int common_google_signin_btn_text_dark_default = 0x7f030005;
	
	public static final int common_google_signin_btn_text_dark_disabled = 0x7f030006;
	
	public static final int common_google_signin_btn_text_dark_focused = 0x7f030007;
	public static final int common_google_signin_btn_text_dark_pressed = 0x7f030008;
	public static final int common_google_signin_btn_text_light = 0x7f030009;
	
	public static final int common_google_signin_btn_text_light_default = 0x7f03000a;
	public static final int common_google_signin_btn_text_light_disabled = 0x7f03000b;
	public static final int common_google_signin_btn_text_light_focused = 0x7f03000c;
	
	public static final int common_google_signin_btn_text_light_pressed = 0x7f03000d;
	
	public static final int common_google_signin_btn_tint = 0x7f03000e;
	
	public static final int estado_amarillo = 0x7f03000f;
	
	public static final int estado_amarillo_sobre_fondo_gris = 0x7f030010;
	
	public static final int estado_blanco = 0x7f030011;
	
	public static final int estado_gris = 0x7f030012;
	
	public static final int estado_gris_claro = 0x7f030013;
	
	public static final int estado_naranja = 0x7f030014;
	
	public static final int estado_negro = 0x7f030015;
	
	public static final int estado_rojo = 0x7f030016;
	
	public static final int estado_rojo_sobre_fondo_gris = 0x7f030017;
	
	public static final int estado_verde = 0x7f030018;
	
	public static final int estado_verde_sobre_fondo_gris = 0x7f030019;
	
	public static final int fondo_gris = 0x7f03001a;
	
	public static final int fondo_negro = 0x7f03001b;
	
	public static final int fondo_rojo = 0x7f03001c;
	
	public static final int fondo_verde = 0x7f03001d;

};

public static final class bool {
	/**
	 * 
	 * Set to true if app tracking is enabled in the Google Analytics config,
	 * false otherwise.
	 */
	public static final int ga_autoActivityTracking = 0x7f020000;
	
	public static final int ga_reportUncaughtExceptions = 0x7f020001;
};

public static final class attr {
	public static final int adSize = 0x7f010000;
	public static final int adSizes = 0x7f010001;
	public static final int adUnitId = 0x7f010002;
	public static final int buttonSize = 0x7f010003;
	public static final int circleCrop = 0x7f010004;
	public static final int colorScheme = 0x7f010005;
	public static final int imageAspectRatio = 0x7f010006;
	public static final int imageAspectRatioAdjust = 0x7f010007;
	public static final int scopeUris = 0x7f010008;
};

}
