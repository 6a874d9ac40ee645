/*
 * Prints numbered multiple-choice arithmetic drills to standard output: sums, subtractions,
 * multiplications and divisions, with whole or decimal operands. Each public method takes a
 * question count. For each question it draws operands through Utilidades.getNumeroAzar, computes
 * the exact result, builds three distractors from it and prints the operation followed by options
 * a) to d). The correct value is always printed as option a). The methods share no state and work
 * only on their own locals, so they can be called in any order.
 */
package com.base.testOpos.util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static generators; nothing is returned, so the questions exist only as console
 * output.
 */
public class GeneraPreguntasMatematicas {

	/**
	 * Questions are numbered from 1 through numeroPreguntas, so a count of zero or less prints
	 * nothing. Each operand is a whole part plus a two-digit fraction, and the distractors are the
	 * result plus 300, minus 10 and plus 600.
	 */
	static public void sumaConDecimales(int numeroPreguntas) {
		
		int primerTermino;
		int segundoTermino;
		int primerTerminoDecimales;
		int segundoTerminoDecimales;
		float p1;
		float p2;
		double resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Double> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			primerTermino = Utilidades.getNumeroAzar(9999, 100);
			segundoTermino = Utilidades.getNumeroAzar(4999, 100);
			primerTerminoDecimales = Utilidades.getNumeroAzar(88, 11);
			segundoTerminoDecimales = Utilidades.getNumeroAzar(88, 11);
			// The cast to float happens before the division, so 37 becomes 0.37 instead of the 0
			// that integer division would give.
			p1 = (float) primerTerminoDecimales / 100;
			p2 = (float) segundoTerminoDecimales / 100;
			// Adding an int to a float yields a float, so the whole sum is evaluated in float
			// arithmetic and only widened to double when stored.
			resultado = primerTermino + p1 + segundoTermino + p2;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Double>();
			posiblesRespuestas.add(resultado);
			posiblesRespuestas.add(resultado + 300);
			posiblesRespuestas.add(resultado - 10);
			posiblesRespuestas.add(resultado + 600);
			
			// The pattern has no grouping, shows at most two fraction digits and drops trailing
			// zeros, so 1234.50 prints as 1234.5. The decimal separator comes from the default
			// locale, which is why each option swaps a comma for a dot.
			DecimalFormat df = new DecimalFormat("###.##");
			String textoPregunta = primerTermino+"." + primerTerminoDecimales + " + "+segundoTermino+"."+segundoTerminoDecimales;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+df.format(posiblesRespuestas.get(0)).replace(",", "."));
			System.out.println("b) "+df.format(posiblesRespuestas.get(1)).replace(",", "."));
			System.out.println("c) "+df.format(posiblesRespuestas.get(2)).replace(",", "."));
			System.out.println("d) "+df.format(posiblesRespuestas.get(3)).replace(",", "."));
			
		}
		
	}
	
	/**
	 * Whole-number subtractions whose result is never negative, with distractors spread in steps
	 * of ten.
	 */
	static public void restasSencillas(int numeroPreguntas) {
		
		int primerTermino;
		int segundoTermino;
		int resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Integer> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			int posibilidad1 = Utilidades.getNumeroAzar(9999, 500);
			int posibilidad2 = Utilidades.getNumeroAzar(4999, 500);

			// Puts the larger draw first so the difference is non-negative. Drawing 1200 and then
			// 3400 swaps them and asks 3400 - 1200 = 2200. Equal draws take the else branch and
			// give 0.
			if (posibilidad1 > posibilidad2) {
				primerTermino = posibilidad1;
				segundoTermino = posibilidad2;
			}
			else {
				primerTermino = posibilidad2;
				segundoTermino = posibilidad1;
			}
			
			resultado = primerTermino - segundoTermino;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			// Redraws all three offsets together until none is zero and no two are equal, so
			// before any sign flip the distractors differ from the result and from each other.
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Integer>();
			posiblesRespuestas.add(resultado);
			// With offsets 3, 7 and 12 and a result of 2200, the options are 2200, 2230, 2130 and
			// 2320.
			posiblesRespuestas.add(resultado + respuestaB * 10 );
			posiblesRespuestas.add(resultado - respuestaC * 10 );
			posiblesRespuestas.add(resultado + respuestaD * 10 );
			// A distractor that went below zero is printed as its absolute value. A result of 50
			// with a c) offset of 9 gives 50 - 90 = -40, shown as 40.
			if (posiblesRespuestas.get(1) < 0) posiblesRespuestas.set(1,posiblesRespuestas.get(1) * -1);
			if (posiblesRespuestas.get(2) < 0) posiblesRespuestas.set(2,posiblesRespuestas.get(2) * -1);
			if (posiblesRespuestas.get(3) < 0) posiblesRespuestas.set(3,posiblesRespuestas.get(3) * -1);
			
			String textoPregunta = primerTermino+" - "+segundoTermino;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+String.valueOf(posiblesRespuestas.get(0)));
			System.out.println("b) "+String.valueOf(posiblesRespuestas.get(1)));
			System.out.println("c) "+String.valueOf(posiblesRespuestas.get(2)));
			System.out.println("d) "+String.valueOf(posiblesRespuestas.get(3)));
			
		}
		
	}
	
	
	/**
	 * Orders the whole parts as restasSencillas does, then gives each side its own two-digit
	 * fraction. Here the distractors are printed as computed, with no sign flip.
	 */
	static public void restasConDecimales(int numeroPreguntas) {
		
		int primerTermino;
		int segundoTermino;
		int primerTerminoDecimales;
		int segundoTerminoDecimales;
		float p1;
		float p2;
		double resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Double> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			int posibilidad1 = Utilidades.getNumeroAzar(9999, 500);
			int posibilidad2 = Utilidades.getNumeroAzar(4999, 500);

			if (posibilidad1 > posibilidad2) {
				primerTermino = posibilidad1;
				segundoTermino = posibilidad2;
			}
			else {
				primerTermino = posibilidad2;
				segundoTermino = posibilidad1;
			}
			
			primerTerminoDecimales = Utilidades.getNumeroAzar(88, 11);
			segundoTerminoDecimales = Utilidades.getNumeroAzar(88, 11);
			p1 = (float) primerTerminoDecimales / 100;
			p2 = (float) segundoTerminoDecimales / 100;
			// Each side is evaluated in float before the subtraction. For example, (3400 + 0.25) -
			// (1200 + 0.75) gives 2199.5.
			resultado = (primerTermino + p1) - (segundoTermino + p2);

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Double>();
			posiblesRespuestas.add(resultado);
			posiblesRespuestas.add(resultado + respuestaB * 10);
			posiblesRespuestas.add(resultado - respuestaC * 10);
			posiblesRespuestas.add(resultado + respuestaD * 10);
			
			DecimalFormat df = new DecimalFormat("###.##");
			String textoPregunta = primerTermino+"." + primerTerminoDecimales + " - "+segundoTermino+"."+segundoTerminoDecimales;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+df.format(posiblesRespuestas.get(0)).replace(",", "."));
			System.out.println("b) "+df.format(posiblesRespuestas.get(1)).replace(",", "."));
			System.out.println("c) "+df.format(posiblesRespuestas.get(2)).replace(",", "."));
			System.out.println("d) "+df.format(posiblesRespuestas.get(3)).replace(",", "."));
			
		}
		
	}
	
	
	/**
	 * Multiplies a whole number by a second factor drawn with bounds 8 and 2. The product and its
	 * distractors stay in int.
	 */
	static public void multiplicacionConSoloUnaCifraEnElDenominador(int numeroPreguntas) {

		int primerTermino;
		int segundoTermino;
		int resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Integer> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			// Example: 1250 x 4 = 5000, and the options are 5000 and 5000 plus or minus ten times
			// each offset.
			primerTermino = Utilidades.getNumeroAzar(9999, 500);
			segundoTermino = Utilidades.getNumeroAzar(8, 2);
			resultado = primerTermino * segundoTermino;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Integer>();
			posiblesRespuestas.add(resultado);
			posiblesRespuestas.add(resultado + respuestaB * 10 );
			posiblesRespuestas.add(resultado - respuestaC * 10 );
			posiblesRespuestas.add(resultado + respuestaD * 10 );
			if (posiblesRespuestas.get(1) < 0) posiblesRespuestas.set(1,posiblesRespuestas.get(1) * -1);
			if (posiblesRespuestas.get(2) < 0) posiblesRespuestas.set(2,posiblesRespuestas.get(2) * -1);
			if (posiblesRespuestas.get(3) < 0) posiblesRespuestas.set(3,posiblesRespuestas.get(3) * -1);

			String textoPregunta = primerTermino+" x "+segundoTermino;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+String.valueOf(posiblesRespuestas.get(0)));
			System.out.println("b) "+String.valueOf(posiblesRespuestas.get(1)));
			System.out.println("c) "+String.valueOf(posiblesRespuestas.get(2)));
			System.out.println("d) "+String.valueOf(posiblesRespuestas.get(3)));
			
		}
		
	}
	
	
	/**
	 * Works the same way as the one-digit variant; only the second factor's bounds differ, 88 and
	 * 11.
	 */
	static public void multiplicacionConDosCifrasEnElDenominador(int numeroPreguntas) {

		int primerTermino;
		int segundoTermino;
		int resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Integer> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			primerTermino = Utilidades.getNumeroAzar(9999, 500);
			segundoTermino = Utilidades.getNumeroAzar(88, 11);
			resultado = primerTermino * segundoTermino;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Integer>();
			posiblesRespuestas.add(resultado);
			posiblesRespuestas.add(resultado + respuestaB * 10 );
			posiblesRespuestas.add(resultado - respuestaC * 10 );
			posiblesRespuestas.add(resultado + respuestaD * 10 );
			if (posiblesRespuestas.get(1) < 0) posiblesRespuestas.set(1,posiblesRespuestas.get(1) * -1);
			if (posiblesRespuestas.get(2) < 0) posiblesRespuestas.set(2,posiblesRespuestas.get(2) * -1);
			if (posiblesRespuestas.get(3) < 0) posiblesRespuestas.set(3,posiblesRespuestas.get(3) * -1);

			String textoPregunta = primerTermino+" x "+segundoTermino;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+String.valueOf(posiblesRespuestas.get(0)));
			System.out.println("b) "+String.valueOf(posiblesRespuestas.get(1)));
			System.out.println("c) "+String.valueOf(posiblesRespuestas.get(2)));
			System.out.println("d) "+String.valueOf(posiblesRespuestas.get(3)));
			
		}
		
	}
	
	/**
	 * Multiplies two numbers that each have one decimal place, with the larger whole part written
	 * first.
	 */
	static public void multiplicacionConDecimales(int numeroPreguntas) {
		
		int primerTermino;
		int segundoTermino;
		int primerTerminoDecimales;
		int segundoTerminoDecimales;
		double p1;
		double p2;
		double primerMultiplicador;
		double segundoMultiplicador;
		double resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Double> posiblesRespuestas;
		
		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			int posibilidad1 = Utilidades.getNumeroAzar(9999, 500);
			int posibilidad2 = Utilidades.getNumeroAzar(8, 1);

			// Ordering only decides which factor is written first in the question text; the swap
			// does not change the product.
			if (posibilidad1 > posibilidad2) {
				primerTermino = posibilidad1;
				segundoTermino = posibilidad2;
			}
			else {
				primerTermino = posibilidad2;
				segundoTermino = posibilidad1;
			}
			primerTerminoDecimales = Utilidades.getNumeroAzar(8, 1);
			segundoTerminoDecimales = Utilidades.getNumeroAzar(8, 1);
			// Dividing by 10 in double gives one decimal place, which matches the single digit
			// printed after the dot in the question text.
			p1 = (double) primerTerminoDecimales / 10;
			p2 = (double) segundoTerminoDecimales / 10;
			primerMultiplicador = primerTermino + p1;
			segundoMultiplicador = segundoTermino + p2;
			// Example: 1234.5 x 3.7 = 4567.65. The double may carry a tiny binary remainder, and
			// the two-digit format hides it.
			resultado = primerMultiplicador * segundoMultiplicador;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(19, 1);
				respuestaC = Utilidades.getNumeroAzar(19, 1);
				respuestaD = Utilidades.getNumeroAzar(19, 1);
			}
			posiblesRespuestas = new ArrayList<Double>();
			posiblesRespuestas.add(resultado);
			// The distractors are the result plus or minus ten times each offset. They are kept as
			// doubles, so they carry the same fraction as the answer.
			posiblesRespuestas.add(resultado + respuestaB * 10);
			posiblesRespuestas.add(resultado - respuestaC * 10);
			posiblesRespuestas.add(resultado + respuestaD * 10);
			
			DecimalFormat df = new DecimalFormat("###.##");
			String textoPregunta = primerTermino+"." + primerTerminoDecimales + " x "+segundoTermino+"."+segundoTerminoDecimales;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+df.format(posiblesRespuestas.get(0)).replace(",", "."));
			System.out.println("b) "+df.format(posiblesRespuestas.get(1)).replace(",", "."));
			System.out.println("c) "+df.format(posiblesRespuestas.get(2)).replace(",", "."));
			System.out.println("d) "+df.format(posiblesRespuestas.get(3)).replace(",", "."));
			
		}
		
	}
	
	/**
	 * Builds the dividend from the quotient, so every division is exact and the answer is a whole
	 * number.
	 */
	static public void divisionesSimples(int numeroPreguntas) {

		int primerTermino;
		int segundoTermino;
		int resultado;
		int respuestaB;
		int respuestaC;
		int respuestaD;
		List<Integer> posiblesRespuestas;

		for (int idPregunta = 1; idPregunta < (numeroPreguntas+1); idPregunta++) {
			
			resultado = Utilidades.getNumeroAzar(88, 11);
			segundoTermino = Utilidades.getNumeroAzar(21, 2);
			// Example: a quotient of 12 and a divisor of 7 give the question 84 : 7 with the
			// answer 12.
			primerTermino = resultado * segundoTermino;

			respuestaB = 0;
			respuestaC = 0;
			respuestaD = 0;
			// Offsets are drawn here with bounds 10 and 1 and used unscaled, so the distractors
			// sit a few units from the quotient rather than tens away.
			while (respuestaB == 0 || respuestaC == 0 || respuestaD == 0 || respuestaB == respuestaC || respuestaB == respuestaD || respuestaC==respuestaD) {
				respuestaB = Utilidades.getNumeroAzar(10, 1);
				respuestaC = Utilidades.getNumeroAzar(10, 1);
				respuestaD = Utilidades.getNumeroAzar(10, 1);
			}
			posiblesRespuestas = new ArrayList<Integer>();
			posiblesRespuestas.add(resultado);
			posiblesRespuestas.add(resultado + respuestaB );
			posiblesRespuestas.add(resultado - respuestaC );
			posiblesRespuestas.add(resultado + respuestaD );
			// As in the other whole-number methods, a distractor pushed below zero by the
			// subtraction is shown as its absolute value.
			if (posiblesRespuestas.get(1) < 0) posiblesRespuestas.set(1,posiblesRespuestas.get(1) * -1);
			if (posiblesRespuestas.get(2) < 0) posiblesRespuestas.set(2,posiblesRespuestas.get(2) * -1);
			if (posiblesRespuestas.get(3) < 0) posiblesRespuestas.set(3,posiblesRespuestas.get(3) * -1);

			String textoPregunta = primerTermino+" : "+segundoTermino;
			System.out.println(idPregunta+". "+textoPregunta);
			System.out.println("a) "+String.valueOf(posiblesRespuestas.get(0)));
			System.out.println("b) "+String.valueOf(posiblesRespuestas.get(1)));
			System.out.println("c) "+String.valueOf(posiblesRespuestas.get(2)));
			System.out.println("d) "+String.valueOf(posiblesRespuestas.get(3)));
			
		}
		
	}
	
	
	
}
