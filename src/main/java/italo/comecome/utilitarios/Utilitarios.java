/*
 * Static helpers for sleeping without a checked exception, Euclidean distance, random integers and
 * deep copies of 2D arrays.
 */
package italo.comecome.utilitarios;

import italo.comecome.personagem.Posicao;

public class Utilitarios {

	/**
	 * An interrupt just ends the sleep early and is swallowed.
	 */
	public static void sleep(int tempo) {
		try {
			Thread.sleep(tempo);
		} catch (InterruptedException e) {

		}
	}

	public static double distancia(int xZ, int yZ, int xW, int yW) {
		return Math.sqrt(Math.pow(xW - xZ, 2) + Math.pow(yW - yZ, 2));
	}

	public static double distancia(Posicao z, Posicao w) {
		return distancia(z.getX(), z.getY(), w.getX(), w.getY());
	}

	/**
	 * Both bounds are included but half as likely: for 0..3, 0 and 3 each get 1/6, while 1 and 2
	 * each get 1/3.
	 */
	public static int random(int min, int max) {
		return (int) (min + Math.round(Math.random() * (max - min)));
	}

	/**
	 * Copies row by row, so ragged rows keep their own lengths and the result shares no row arrays
	 * with the input.
	 */
	public static boolean[][] copia(boolean matrix[][]) {
		boolean novaMatrix[][] = new boolean[matrix.length][];
		for (int i = 0; i < matrix.length; i++) {
			novaMatrix[i] = new boolean[matrix[i].length];
			for (int j = 0; j < matrix[i].length; j++) {
				novaMatrix[i][j] = matrix[i][j];
			}
		}
		return novaMatrix;
	}

	public static int[][] copia(int matrix[][]) {
		int novaMatrix[][] = new int[matrix.length][];
		for (int i = 0; i < matrix.length; i++) {
			novaMatrix[i] = new int[matrix[i].length];
			for (int j = 0; j < matrix[i].length; j++) {
				novaMatrix[i][j] = matrix[i][j];
			}
		}
		return novaMatrix;
	}

}
