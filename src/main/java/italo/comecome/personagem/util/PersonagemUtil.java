/*
 * Converts direction and state codes to and from text names, measures distances between
 * characters, and picks a move by probing a point one third of a cell from the character's centre
 * in each direction, keeping the probe that a Melhor criterion prefers relative to the other
 * character.
 */
package italo.comecome.personagem.util;

import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.utilitarios.Utilitarios;

public class PersonagemUtil {

	public static int getDirecaoAleatoria() {
		return Utilitarios.random(Personagem.DIRECAO_MINIMA, Personagem.DIRECAO_MAXIMA);
	}

	/**
	 * Maps each of the four directions to its reverse, and any other code to -1.
	 */
	public static int getDirecaoOposta(int direcao) {
		switch (direcao) {
		case Personagem.FRENTE:
			return Personagem.TRAZ;
		case Personagem.BAIXO:
			return Personagem.CIMA;
		case Personagem.TRAZ:
			return Personagem.FRENTE;
		case Personagem.CIMA:
			return Personagem.BAIXO;
		default:
			return -1;
		}
	}

	public static String getDirecao(int direcao) {
		switch (direcao) {
		case Personagem.FRENTE:
			return "frente";
		case Personagem.BAIXO:
			return "baixo";
		case Personagem.TRAZ:
			return "traz";
		case Personagem.CIMA:
			return "cima";
		default:
			return "";
		}
	}

	public static String getEstado(int estado) {
		switch (estado) {
		case Monstrinho.FORTE:
			return "forte";
		case Monstrinho.MEIO_FRACO:
			return "meiofraco";
		case Monstrinho.FRACO:
			return "fraco";
		case Monstrinho.MUITO_FRACO:
			return "muitofraco";
		default:
			return "";
		}
	}

	/**
	 * Inverse of getDirecao(int) for the four exact, case-sensitive names; other text gives -1,
	 * and a null argument throws NullPointerException.
	 */
	public static int getDirecao(String direcao) {
		if (direcao.equals("frente") == true) {
			return Personagem.FRENTE;
		} else if (direcao.equals("traz") == true) {
			return Personagem.TRAZ;
		} else if (direcao.equals("baixo") == true) {
			return Personagem.BAIXO;
		} else if (direcao.equals("cima") == true) {
			return Personagem.CIMA;
		} else {
			return -1;
		}
	}

	public static double distancia(Personagem p1, Personagem p2) {
		return Utilitarios.distancia(p1.getPosicao().getX(), p1.getPosicao().getY(), p2.getPosicao().getX(), p2.getPosicao().getY());
	}

	public static int getDirecaoMelhor(Personagem p1, Personagem p2, int larguraCelula, int alturaCelula, Melhor melhor) {
		int xC1 = p1.getPosicao().getX() + larguraCelula / 2;// CENTRALIZAR
		int yC1 = p1.getPosicao().getY() + alturaCelula / 2;// CENTRALIZAR
		int xC2 = p2.getPosicao().getX() + larguraCelula / 2;// CENTRALIZAR
		int yC2 = p2.getPosicao().getY() + alturaCelula / 2;// CENTRALIZAR

		int direcoes[] = new int[] { Personagem.FRENTE, Personagem.BAIXO, Personagem.TRAZ, Personagem.CIMA };
		// Offsets follow the order of direcoes and use integer division, so a 30-wide cell gives
		// 10.
		int xS[] = new int[] { larguraCelula / 3, 0, -larguraCelula / 3, 0 };
		int yS[] = new int[] { 0, alturaCelula / 3, 0, -alturaCelula / 3 };

		int direcaoMelhor = direcoes[0];
		// FRENTE seeds the best before the loop, so it is not checked against p1's current
		// direction.
		double distanciaMelhor = Utilitarios.distancia(xC1 + xS[0], yC1 + yS[0], xC2, yC2);
		for (int i = 1; i < direcoes.length; i++) {
			// Example with 30x30 cells, p1 at (0,0) and p2 at (60,0): FRENTE scores 50, BAIXO and
			// CIMA about 60.8 and TRAZ 70. MaisProxima keeps FRENTE. MaisLonge ends on TRAZ, or on
			// BAIXO if p1 already faces TRAZ, because strict comparisons make ties keep the
			// earlier direction.
			if (direcoes[i] != p1.getDirecao()) {
				double distanciaNova = Utilitarios.distancia(xC1 + xS[i], yC1 + yS[i], xC2, yC2);
				if (melhor.comparacao(distanciaNova, distanciaMelhor) == true) {
					distanciaMelhor = distanciaNova;
					direcaoMelhor = direcoes[i];
				}
			}
		}
		return direcaoMelhor;
	}

}
