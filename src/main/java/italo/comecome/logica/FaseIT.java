package italo.comecome.logica;

/**
 * Lets a level's run step be fired without depending on Fase itself.
 */
public interface FaseIT {
	
	// dispara o evento de execucao da fase
	public abstract void executar();
	
}
