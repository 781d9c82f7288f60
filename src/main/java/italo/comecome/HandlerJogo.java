/*
 * Connects game events to drawing, sound and input for every phase. iniciar builds one board
 * drawing and one phase handler per phase, in phase order. It also registers the menu input
 * handler. executar attaches the phase and in-game input handlers, then runs phases in a loop,
 * parking on Gerenciador between them. perdeu, passou and zerou show a timed message and later
 * wake that loop. The volatile jogoEsperando flag lets them wait until the loop has reached its
 * parking point.
 */
package italo.comecome;

import italo.comecome.audio.Audio;
import italo.comecome.entrada.Entrada;
import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.JogoListener;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.thread.Gerenciador;
import italo.comecome.utilitarios.Utilitarios;

public class HandlerJogo implements JogoListener {

	private ContainerJogo container;
	private Entrada entrada;

	/**
	 * Indexed by phase number, in parallel with handlersFase and jogo.getFases(); both arrays are
	 * filled in configurarTabuleiro.
	 */
	private DesenhoTabuleiro[] desenhosTabuleiro;
	private DesenhoMenu desenhoMenu;
	private HandlerFase[] handlersFase;
	private HandlerEntradaJogo handlerEntradaJogo;
	private HandlerEntradaMenuJogo handlerEntradaMenuJogo;
	/**
	 * Written only by executar and read by the spin-waits in perdeu, passou and zerou; volatile so
	 * those loops see each change.
	 */
	private volatile boolean jogoEsperando = false;
	
	public HandlerJogo(ContainerJogo container, Entrada entrada) {
		this.container = container;
		this.entrada = entrada;
	}
	
	public void iniciar(Jogo jogo) {
		configurarTabuleiro(jogo);
		desenhoMenu = new DesenhoMenu(container);
		// The in-game handler is only created here; addListeners and removeListeners attach and
		// detach it for each run.
		handlerEntradaJogo = new HandlerEntradaJogo(jogo);
		handlerEntradaMenuJogo = new HandlerEntradaMenuJogo(entrada, desenhoMenu, jogo);
		entrada.addTecladoListener(handlerEntradaMenuJogo);
		entrada.addControlador1Listener(handlerEntradaMenuJogo);
	}

	public void startar(Jogo jogo) {
		Gerenciador.getInstance().iniciarNovoJogo(jogo);
		Gerenciador.getInstance().startJogo();
	}

	/**
	 * Must follow iniciar, because addListeners reads handlersFase. Returns only once jogo reports
	 * the end of the game.
	 */
	public void executar(Jogo jogo) {
		addListeners(jogo);
		// executa a fase atual e espera ser notificado para seguir
		while(!jogo.isFimJogo()){
			// Cleared before the phase starts, so a caller cannot notify while the phase is still
			// being started.
			jogoEsperando = false;
			jogo.getFaseAtual().iniciar();
			jogoEsperando = true;
			Gerenciador.getInstance().waitJogo();
		}
		finalizar(jogo);
	}
	
	public void finalizar(Jogo jogo) {
		removeListeners(jogo);
		// Calling jogo.iniciar again brings the game back to its starting state after listeners
		// are detached, ready for a new run.
		jogo.iniciar();
	}
	
	public void sair(Jogo jogo) {
		entrada.removeEntradaListener();
		container.finalizar();
	}
	
	/**
	 * Does nothing unless the current phase is executing. Every entry of getMonstrinhos must be a
	 * Monstrinho, or the cast throws ClassCastException.
	 */
	public void continuarExecucao(Jogo jogo) {
		if (jogo.getFaseAtual().isExecutando()) {
			ComeCome comeCome = jogo.getFaseAtual().getComeCome();
			Personagem[] monstrinhos = jogo.getFaseAtual().getMonstrinhos();
			comeCome.continuarExecucao();
			for(Personagem p : monstrinhos) {
				((Monstrinho) p).continuarExecucao();
			}
			desenhosTabuleiro[jogo.getIndiceFaseAtual()].apagarMensagem();
		}
	}

	public void pararExecucao(Jogo jogo) {
		if (jogo.getFaseAtual().isExecutando()) {
			ComeCome comeCome = jogo.getFaseAtual().getComeCome();
			Personagem[] monstrinhos = jogo.getFaseAtual().getMonstrinhos();
			comeCome.pararExecucao();
			for(Personagem p : monstrinhos) {
				((Monstrinho) p).pararExecucao();
			}
			// Multiplying before dividing keeps integer precision: a 600 by 500 board puts the
			// pause message at (200, 100).
			int x = jogo.getFaseAtual().getTabuleiro().getLarguraTabuleiro()*1/3;
			int y = jogo.getFaseAtual().getTabuleiro().getAlturaTabuleiro()*1/5;
			desenhosTabuleiro[jogo.getIndiceFaseAtual()].desenharMensagem(Figura.MENSAGEM_PAUSA, x, y);
		}
	}
	
	public void perdeu(Jogo jogo) {
		// Lives are decremented first, so with 1 life left the count becomes 0 and the else branch
		// ends the game.
		jogo.setNVidasAtual( jogo.getNVidasAtual() - 1 );
		int nVidasAtual = jogo.getNVidasAtual();
		if(nVidasAtual > 0){
			DesenhoTabuleiro tabuleiro = desenhosTabuleiro[jogo.getIndiceFaseAtual()];
			// The image path is built from the remaining count: with 2 lives left it is
			// CAMINHO_MENSAGENS_VIDAS, then 2, then EXT. The same pattern picks the sound clip
			// below.
			tabuleiro.desenharMensagem(Figura.CAMINHO_MENSAGENS_VIDAS + nVidasAtual + Figura.EXT, 
							jogo.getFaseAtual().getTabuleiro().getLarguraTabuleiro()*3/4, 
							jogo.getFaseAtual().getTabuleiro().getAlturaTabuleiro()*1/5);
			container.playAudioClip(Audio.OOH);
			Utilitarios.sleep(500);
			container.playAudioClip(Audio.CAMINHO_VIDA + nVidasAtual + Audio.EXT);
			// Together with the 500 ms pause above, the message stays up about 4 seconds before
			// the phase restarts.
			Utilitarios.sleep(3500);
			tabuleiro.apagarMensagem();
			jogo.getFaseAtual().reiniciar();
		}else{
			jogo.gameover();
			// aguarda o laço de execução entrar em espera antes de notificá-lo
			while(!jogoEsperando);
			Gerenciador.getInstance().notificarJogo();
		}
	}

	public void passou(Jogo jogo) {
		DesenhoTabuleiro tabuleiro = desenhosTabuleiro[jogo.getIndiceFaseAtual()];
		tabuleiro.desenharMensagem(Figura.MENSAGEM_PASSOU, 
						jogo.getFaseAtual().getTabuleiro().getLarguraTabuleiro()*3/4, 
						jogo.getFaseAtual().getTabuleiro().getAlturaTabuleiro()*1/5);
		container.playAudioClip(Audio.PASSOU);
		Utilitarios.sleep(3000);
		tabuleiro.apagarMensagem();
		// Advancing happens before the end check, so isFimJogo is true only after the last phase
		// is passed. zerou then wakes the loop instead of this method.
		jogo.proximaFase();
		if(jogo.isFimJogo()){
			jogo.zerou();
		}else{
			while(!jogoEsperando);
			Gerenciador.getInstance().notificarJogo();
		}
	}

	public void zerou(Jogo jogo) {
		// Reached from passou after proximaFase, so the board just finished is one index below the
		// current one.
		DesenhoTabuleiro tabuleiro = desenhosTabuleiro[jogo.getIndiceFaseAtual() - 1];
		tabuleiro.desenharMensagem(Figura.MENSAGEM_ZEROU, 
						jogo.getFaseAtual().getTabuleiro().getLarguraTabuleiro()*3/4, 
						jogo.getFaseAtual().getTabuleiro().getAlturaTabuleiro()*1/2);
		container.playAudioClip(Audio.WOODY);
		Utilitarios.sleep(3000);
		container.playAudioClip(Audio.ZEROU);
		Utilitarios.sleep(3000);
		tabuleiro.apagarMensagem();
		while(!jogoEsperando);
		Gerenciador.getInstance().notificarJogo();
	}
	
	public void gameover(Jogo jogo) {
		DesenhoTabuleiro tabuleiro = desenhosTabuleiro[jogo.getIndiceFaseAtual()];
		tabuleiro.desenharMensagem(Figura.MENSAGEM_GAMEOVER, 
						jogo.getFaseAtual().getTabuleiro().getLarguraTabuleiro()*3/4, 
						jogo.getFaseAtual().getTabuleiro().getAlturaTabuleiro()*1/2);
		container.playAudioClip(Audio.RISADAMALIGNA);
		Utilitarios.sleep(5000);
		container.playAudioClip(Audio.GAMEOVER);
		Utilitarios.sleep(3000);
		tabuleiro.apagarMensagem();
	}
	
	//=====================================================================
	
	private void configurarTabuleiro(Jogo jogo) {
		// Each phase gets its own drawing sized from its board's origin, board dimensions and cell
		// dimensions, plus a handler tied to that drawing.
		Fase[] fases = jogo.getFases();
		handlersFase = new HandlerFase[fases.length];
		desenhosTabuleiro = new DesenhoTabuleiro[fases.length];
		
		for (int i = 0; i < fases.length; i++) {
			Tabuleiro tabuleiro = fases[i].getTabuleiro();
			int x1 = tabuleiro.getX1();
			int y1 = tabuleiro.getY1();
			int larguraTabuleiro = tabuleiro.getLarguraTabuleiro();
			int alturaTabuleiro = tabuleiro.getAlturaTabuleiro();
			int larguraCelula = tabuleiro.getLarguraCelula();
			int alturaCelula = tabuleiro.getAlturaCelula();
			desenhosTabuleiro[i] = new DesenhoTabuleiro(container, x1, y1,
							larguraTabuleiro, alturaTabuleiro, 
							larguraCelula, alturaCelula);
			handlersFase[i] = new HandlerFase(container, desenhosTabuleiro[i], tabuleiro);
		}
	}

	private void addListeners(Jogo jogo) {
		Fase[] fases = jogo.getFases();
		for (int i = 0; i < fases.length; i++) {
			// Pairs phase i with handlersFase[i], so handlersFase must have been built from the
			// same getFases array.
			fases[i].addFaseListener(handlersFase[i]);
		}
		entrada.addTecladoListener(handlerEntradaJogo);
		entrada.addControlador1Listener(handlerEntradaJogo);
	}
	
	private void removeListeners(Jogo jogo) {
		Fase[] fases = jogo.getFases();
		for (int i = 0; i < fases.length; i++) {
			fases[i].removeFaseListener(handlersFase[i]);
		}
		entrada.removeTecladoListener(handlerEntradaJogo);
		entrada.removeControlador1Listener(handlerEntradaJogo);
	}
}
