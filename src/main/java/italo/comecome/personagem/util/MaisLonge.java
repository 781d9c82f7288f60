/*
 * Prefers a new distance only when strictly greater than the current best.
 */
package italo.comecome.personagem.util;

public class MaisLonge implements Melhor {

	public boolean comparacao(double distanciaNova, double distanciaAntiga) {
		return distanciaNova > distanciaAntiga;
	}

}
