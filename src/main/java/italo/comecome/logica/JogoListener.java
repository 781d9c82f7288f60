/*
 * Callbacks that Jogo broadcasts, one per event method of the same name, each receiving the Jogo
 * that fired it.
 */
package italo.comecome.logica;

public interface JogoListener {

	public void executar( Jogo jogo);
	public void iniciar( Jogo jogo);
    public void startar( Jogo jogo);
    public void sair( Jogo jogo);
    public void finalizar( Jogo jogo);
    public void pararExecucao( Jogo jogo);
    public void continuarExecucao( Jogo jogo);
    public void zerou(Jogo jogo);
    public void passou(Jogo jogo);
    public void perdeu( Jogo jogo);
    public void gameover( Jogo jogo);
}
