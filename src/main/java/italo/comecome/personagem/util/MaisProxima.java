/*
 * Prefers a new distance only when strictly smaller; ties keep the current best.
 */
package italo.comecome.personagem.util;

public class MaisProxima implements Melhor {

	public boolean comparacao(double distanciaNova, double distanciaAntiga) {
		return distanciaNova < distanciaAntiga;
	}

}
