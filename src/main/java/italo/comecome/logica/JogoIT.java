package italo.comecome.logica;

/**
 * Lets the game's run step be fired without depending on Jogo itself.
 */
public interface JogoIT {
	
	// dispara o evento de execucao do jogo
	public abstract void executar();
}
