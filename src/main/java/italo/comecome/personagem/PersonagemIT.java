/*
 * Declares executar, the turn loop each character class implements.
 */
package italo.comecome.personagem;

public interface PersonagemIT {

	public abstract void executar();

}
