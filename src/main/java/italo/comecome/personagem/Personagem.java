/*
 * Shared base for moving characters, holding direction, pending direction, pixel position and
 * pause length, with mover applying one step through the current Fase. Subclasses decide podeMover
 * and run their own loop through executar.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;

public abstract class Personagem implements PersonagemIT {

	/**
	 * Directions are 1 to 4, bounded by DIRECAO_MINIMA and DIRECAO_MAXIMA.
	 */
	public static final int FRENTE = 1;
	public static final int BAIXO = 2;
	public static final int TRAZ = 3;
	public static final int CIMA = 4;

	public static final int DIRECAO_MINIMA = FRENTE;
	public static final int DIRECAO_MAXIMA = CIMA;

	protected String nome;
	protected int id;
	protected int sleep = 50;

	protected int direcao = Personagem.FRENTE;
	protected int novaDirecao = Personagem.FRENTE;

	/**
	 * Null until a setPosicao call; mover and the IMP classes read it, so it must be set before
	 * the loop starts.
	 */
	protected Posicao posicao;

	protected Jogo jogo;

	public Personagem(Jogo jogo, String nome, int id, int sleep) {
		this.jogo = jogo;
		this.nome = nome;
		this.id = id;
		this.sleep = sleep;
	}

	public abstract boolean podeMover();

	/**
	 * The pending direction is taken only if the Fase allows turning, and the new position uses
	 * the direction in force after that check. faseAtual.mover is called even when podeMover is
	 * false.
	 */
	public void mover() {
		if (podeMover()) {
			Fase faseAtual = this.jogo.getFaseAtual();
			int direcao = getDirecao();
			int novaDirecao = getNovaDirecao();

			Posicao posicao = getPosicao();
			if (direcao != novaDirecao && faseAtual.podeMoverParaNovaDirecao(this)) {
				setDirecao(novaDirecao);
			}
			setPosicao(faseAtual.criarPosicaoNova(getDirecao(), posicao));
		}
		this.jogo.getFaseAtual().mover(this);
	}

	public Posicao getPosicao() {
		return posicao;
	}

	public void setPosicao(int x, int y) {
		this.posicao = new Posicao(x, y);
	}

	public void setPosicao(Posicao posicao) {
		this.posicao = posicao;
	}

	public int getDirecao() {
		return direcao;
	}

	public void setDirecao(int direcao) {
		this.direcao = direcao;
	}

	public int getNovaDirecao() {
		return novaDirecao;
	}

	public void setNovaDirecao(int novaDirecao) {
		this.novaDirecao = novaDirecao;
	}

	public String getNome() {
		return nome;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSleep() {
		return sleep;
	}

	public void setSleep(int sleep) {
		this.sleep = sleep;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
