/*
 * Per-turn steps Monstrinho.executar calls in order: tratarEstado, mover, then dormir.
 */
package italo.comecome.personagem;

public interface MonstrinhoIT {

	public abstract void mover(Monstrinho monstrinho);

	public abstract void tratarEstado(Monstrinho monstrinho);

	public abstract void dormir(Monstrinho monstrinho);

}
