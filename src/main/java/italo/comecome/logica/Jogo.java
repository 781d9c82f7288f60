package italo.comecome.logica;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ordered levels, the current level index and the lives, and fires game events to its
 * listeners in the order they were added.
 */
public class Jogo implements JogoIT{
	
	/* Nivel das dificuldades das fases do jogo */
	public static final int DIFICULDADE_FACIL = 1;
	public static final int DIFICULDADE_NORMAL = 2;
	public static final int DIFICULDADE_DIFICIL = 3;
	public static final int DIFICULDADE_SUPER_DIFICIL = 4;
	
	// array que contem todas as fases do jogo
	private Fase[] fases = null;
	
	// indice que indica a fase atual
	private int indiceFaseAtual = 0;

	// vidas totais
	private int nVidas = 0;
	
	// vidas atuais
	private int nVidasAtual = 0;

	// indica a dificuldade das fases
	private int dificuldade = DIFICULDADE_NORMAL;
	
	// Eventos
	private List<JogoListener> listeners = new ArrayList<JogoListener>();
		
	// reinicializa os valores
	public void inicializar(){
		indiceFaseAtual = 0;
		// Lives go back to the total set through setNVidas. A value set through setNVidasAtual is
		// lost here.
		nVidasAtual = nVidas;
	}

	// EVENTOS
	@Override
	public void executar() {
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).executar( this);
	}

	public void iniciar(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).iniciar( this);
	}
	
	public void startar(){
		// Resets the counters before listeners hear startar, so they always see level 0 and full
		// lives.
		inicializar();
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).startar( this);
	}
	
	public void sair(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).sair( this);
	}
	
	public void finalizar(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).finalizar( this);
	}

	public void pararExecucao(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).pararExecucao( this);
	}

	public void continuarExecucao(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).continuarExecucao( this);
	}

	public void zerou(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).zerou( this);
	}

	public void gameover(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).gameover( this);
	}

	public void perdeu(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).perdeu( this);
	}

	public void passou(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).passou( this);
	}
	
	// verifica se o jogo terminou, retorna true se as fases completaram
	// ou se o usuario nao tem mais vidas
	public boolean isFimJogo(){
		// The game ends when lives reach zero or below, or when the index has moved past the last
		// level. fases must already be set, or this throws.
		return nVidasAtual <= 0 || indiceFaseAtual >= fases.length? true : false;
	}

	public void proximaFase(){
		// This does not check the bounds. isFimJogo detects the overflow, and getFaseAtual then
		// falls back to the last level.
		++indiceFaseAtual;
	}
	
	// retorna a fase atual
	public Fase getFaseAtual(){
		// Past the end this returns the last level instead of throwing. An empty array still
		// throws.
		if( indiceFaseAtual < fases.length)
			return fases[ indiceFaseAtual];
		else // Senao retorna a ultima fase
			return fases[ fases.length -1];
	}

	public Fase[] getFases() {
		return fases;
	}

	public void setFases(Fase[] fases) {
		this.fases = fases;
	}

	public int getDificuldade() {
		return dificuldade;
	}

	public void setDificuldade(int dificuldade) {
		this.dificuldade = dificuldade;
	}

	public int getIndiceFaseAtual() {
		return indiceFaseAtual;
	}

	public void setIndiceFaseAtual(int indiceFaseAtual) {
		this.indiceFaseAtual = indiceFaseAtual;
	}
	
	// adiciona um objeto que implementa a interface JogoListener
    public void addJogoListener(JogoListener jlistener){
    	listeners.add( jlistener);
    }

    // remove um objeto que implementa a interface JogoListener
    public void removeJogoListener( JogoListener jlistener ){
    	listeners.remove( jlistener);
    }

	public int getNVidas() {
		return nVidas;
	}

	public void setNVidas(int vidas) {
		// Sets the total and the current count together, so a new total also refills the current
		// lives.
		this.nVidas = vidas;
		this.nVidasAtual = vidas;
	}

	public int getNVidasAtual() {
		return nVidasAtual;
	}

	public void setNVidasAtual(int vidasAtual) {
		this.nVidasAtual = vidasAtual;
	}
	
}
