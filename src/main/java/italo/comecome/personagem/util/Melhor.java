/*
 * Strategy that decides whether a new distance beats the current best one.
 */
package italo.comecome.personagem.util;

public interface Melhor {

	public boolean comparacao(double distanciaNova, double distanciaAntiga);

}
