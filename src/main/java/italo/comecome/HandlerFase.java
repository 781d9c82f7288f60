/*
 * Reacts to phase events by driving the board display, audio and character setup. On start or
 * restart it sets the phase running, rebuilds the ComeCome and monster images at their initial
 * cells, hands the characters to the Gerenciador singleton and walks each monster out of its
 * starting house. On each move it rebuilds that character's image at the board origin plus its
 * pixel position and redraws. The phase's executando flag is the shared stop signal: finalizar
 * clears it, and every walking loop checks it before each step. The walking helpers block the
 * calling thread with busy-waits and sleeps.
 */
package italo.comecome;

import italo.comecome.audio.Audio;
import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.gui.figura.Imagem;
import italo.comecome.logica.Fase;
import italo.comecome.logica.FaseListener;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;
import italo.comecome.personagem.util.PersonagemUtil;
import italo.comecome.thread.Gerenciador;
import italo.comecome.utilitarios.Utilitarios;

import java.util.Map;

/**
 * Handler de eventos da fase.
 */
public class HandlerFase implements FaseListener {

	/** Container do Jogo. */
	private ContainerJogo container;

	/** Espera para cada movimento. */
	private int espera = 100;

	/** Desenho do tabuleiro. */
	private DesenhoTabuleiro desenhoTabuleiro;

	/** Tabuleiro. */
	private Tabuleiro tabuleiro;

	/**
	 * Construtor do handler de fase.
	 * 
	 * @param container Container do Jogo.
	 * @param desenhoTabuleiro Desenho do tabuleiro.
	 * @param tabuleiro Tabuleiro.
	 */
	public HandlerFase(final ContainerJogo container, final DesenhoTabuleiro desenhoTabuleiro,
			final Tabuleiro tabuleiro) {
		super();
		this.container = container;
		this.desenhoTabuleiro = desenhoTabuleiro;
		this.tabuleiro = tabuleiro;
	}

	/**
	 * {@inheritDoc}
	 */
	public void executar(final Fase fase) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void iniciar(final Fase fase) {
		// Must be set before iniciarPersonagens, whose loops run only while executando is true;
		// otherwise no monster would leave its house.
		fase.setExecutando(true);
		iniciarTabuleiroGUI(fase);
		// The clip path is built from the phase number, so phase 2 plays CAMINHO_FASE + "2" + EXT.
		container.playAudioClip(Audio.CAMINHO_FASE + fase.getNumero() + Audio.EXT);
		// Positions and images are reset before the character threads are started, so the threads
		// begin from the initial cells.
		iniciarFiguras(fase);
		iniciarPersonagens(fase);
	}

	/**
	 * {@inheritDoc}
	 */
	public void reiniciar(final Fase fase) {
		// Unlike iniciar, the board image and the phase audio are left as they are; only
		// positions, images and characters are reset.
		fase.setExecutando(true);
		iniciarFiguras(fase);
		iniciarPersonagens(fase);
	}

	/**
	 * {@inheritDoc}
	 */
	public void finalizar(final Fase fase) {
		// Clearing the flag stops the walking loops in this class at their next check.
		fase.setExecutando(false);
		fase.finalizarMonstrinhos();
	}

	/**
	 * {@inheritDoc}
	 */
	public void sairDaCasaInicio(final Fase fase, final Monstrinho monstrinho) {
		// The monster's index in the phase selects its row of initial directions and its
		// Gerenciador slot.
		sairDaCasaInicio(fase, fase.getIndiceMonstrinho(monstrinho));
	}

	/**
	 * {@inheritDoc}
	 */
	public void entrarNaCasa(final Fase fase, final Monstrinho monstrinho) {
		entrarNaCasa(fase, fase.getIndiceMonstrinho(monstrinho));
	}

	/**
	 * {@inheritDoc}
	 */
	public void sairDaCasa(final Fase fase, final Monstrinho monstrinho) {
		sairDaCasa(fase, fase.getIndiceMonstrinho(monstrinho));
	}

	/**
	 * {@inheritDoc}
	 */
	public void mover(final Fase fase, final Personagem personagem) {
		final int larguraCelula = tabuleiro.getLarguraCelula();
		final int alturaCelula = tabuleiro.getAlturaCelula();
		final int x1 = tabuleiro.getX1();
		final int y1 = tabuleiro.getY1();
		// Characters that are not monsters are always drawn with the FORTE state.
		final int estadoNumero = personagem instanceof Monstrinho ? ((Monstrinho) personagem).getEstado()
				: Monstrinho.FORTE;
		final String nome = personagem.getNome();
		final String id = String.valueOf(personagem.getId());
		final String estado = PersonagemUtil.getEstado(estadoNumero);
		final String direcao = PersonagemUtil.getDirecao(personagem.getDirecao());
		// Putting by id replaces the character's previous image, so each map holds one image per
		// character.
		final Map<Integer, Imagem> imagens = personagem instanceof ComeCome ? desenhoTabuleiro.getImagensComeCome()
				: desenhoTabuleiro.getImagensMonstrinho();
		final Imagem imagem = container.getFigura().novaImagem(nome, id, direcao, estado);
		imagem.setDim(larguraCelula, alturaCelula);
		// Positions are pixel offsets inside the board, so the board origin is added: x1 = 20 and
		// x = 64 draws at 84.
		imagem.setPosicao(x1 + personagem.getPosicao().getX(), y1 + personagem.getPosicao().getY());
		imagens.put(personagem.getId(), imagem);
		desenhoTabuleiro.desenharFiguras(fase.getBolinhas(), fase.getBolinhasGrandes());
	}

	/**
	 * {@inheritDoc}
	 */
	public void comeuBolinha(final Fase fase) {
		/**
		 * Toca o audio a cada 3 bolinhas
		 */
		if (fase.getNBolinhas() % 3 == 0) {
			// The clip plays only when getNBolinhas() is a multiple of 3, such as 3, 6 or 9.
			container.playAudioClip(Audio.COMEU);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void comeuBolinhaGrande(final Fase fase) {
		container.playAudioClip(Audio.COMEUBG);
		// Every entry is cast to Monstrinho; only FORTE monsters become FRACO, any other state is
		// left unchanged.
		final Personagem[] monstrinhos = fase.getMonstrinhos();
		for (int i = 0; i < monstrinhos.length; i++) {
			final Monstrinho monstrinho = (Monstrinho) monstrinhos[i];
			if (monstrinho.getEstado() == Monstrinho.FORTE) {
				monstrinho.setEstado(Monstrinho.FRACO);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void comeuMonstrinho(final Fase fase) {
		container.playAudioClip(Audio.OOPS);
	}

	/**
	 * Inicia Personagens.
	 * 
	 * @param fase Fase
	 */
	private void iniciarPersonagens(final Fase fase) {
		// Both characters are registered before any is started; the ComeCome starts first.
		Gerenciador.getInstance().iniciarNovoComeCome(fase.getComeCome());
		Gerenciador.getInstance().iniciarNovosMonstrinhos(fase.getMonstrinhos());
		Gerenciador.getInstance().startComeCome();
		fase.getComeCome().iniciar();
		final Personagem[] monstrinhos = fase.getMonstrinhos();
		// Each monster walks its whole exit path on this thread before its own thread is started,
		// so monsters leave one after another; once finalizar clears the flag, the remaining
		// monsters are not started.
		for (int i = 0; i < monstrinhos.length && fase.isExecutando(); i++) {
			sairDaCasaInicio(fase, (Monstrinho) monstrinhos[i]);
			Gerenciador.getInstance().startMonstrinho(i);
		}
	}

	/**
	 * Monstrinho sai da casa inicial.
	 * 
	 * @param fase the fase
	 * @param i the i
	 */
	private void sairDaCasaInicio(final Fase fase, final int i) {
		final Personagem[] monstrinhos = fase.getMonstrinhos();
		final int[][] direcoesIniciaisMonstrinhos = fase.getDirecoesIniciaisMonstrinhos();
		// A monster whose index has no row of initial directions gets no exit path.
		if (i < direcoesIniciaisMonstrinhos.length) {
			final int[] direcoes = direcoesIniciaisMonstrinhos[i];
			for (int j = 0; j < direcoes.length && fase.isExecutando(); j++) {
				final Monstrinho monstrinho = (Monstrinho) monstrinhos[i];
				// Spins until another thread clears the monster's stop mark.
				while (monstrinho.isParar()) {
					// espera enquanto o monstrinho estiver parado
				}
				// Pauses espera (100) before each step; both current and new direction are set to
				// the step's direction before moving.
				Utilitarios.sleep(espera);
				monstrinho.setDirecao(direcoes[j]);
				monstrinho.setNovaDirecao(direcoes[j]);
				monstrinho.mover();
			}
		}
	}

	/**
	 * Monstrinho entra na casa. "Finge" que estar indo para baixo...
	 * 
	 * @param fase the fase
	 * @param i the i
	 */
	private void entrarNaCasa(final Fase fase, final int i) {
		final Monstrinho monstrinho = (Monstrinho) fase.getMonstrinhos()[i];
		final int larguraCelula = tabuleiro.getLarguraCelula();
		final int alturaCelula = tabuleiro.getAlturaCelula();
		final int x = monstrinho.getPosicao().getX();
		final int y = monstrinho.getPosicao().getY();
		// Pixel position divided by cell size gives the cell: x = 96 with cells 32 wide is column
		// 3. The walk happens only when the monster sits exactly on a cell and the phase allows
		// entry there.
		final boolean podeEntrarNaCasa = fase.podeEntrarNaCasa(x / larguraCelula, y / alturaCelula);
		if (fase.isPosicaoCelula(x, y) && podeEntrarNaCasa) {
			// fatorMiniCelula steps down make up one move into the house.
			for (int j = 0; j < tabuleiro.getFatorMiniCelula() && fase.isExecutando(); j++) {
				while (monstrinho.isParar()) {
					// espera enquanto o monstrinho estiver parado
				}
				Utilitarios.sleep(espera);
				monstrinho.setDirecao(Personagem.BAIXO);
				monstrinho.setNovaDirecao(Personagem.BAIXO);
				monstrinho.mover();
			}
		}
	}

	/**
	 * Monstrinho sai da casa "Finge" que estar indo para cima...
	 * 
	 * @param fase the fase
	 * @param i the i
	 */
	private void sairDaCasa(final Fase fase, final int i) {
		final Monstrinho monstrinho = (Monstrinho) fase.getMonstrinhos()[i];
		final int larguraCelula = tabuleiro.getLarguraCelula();
		final int alturaCelula = tabuleiro.getAlturaCelula();
		final int x = monstrinho.getPosicao().getX();
		final int y = monstrinho.getPosicao().getY();
		// Same cell conversion as entrarNaCasa, checked against the exit rule of the phase.
		final boolean podeSairDaCasa = fase.podeSairDaCasa(x / larguraCelula, y / alturaCelula);
		if (fase.isPosicaoCelula(x, y) && podeSairDaCasa) {
			// fatorMiniCelula steps up make up one move out of the house.
			for (int j = 0; j < tabuleiro.getFatorMiniCelula() && fase.isExecutando(); j++) {
				while (monstrinho.isParar()) {
					// espera enquanto o monstrinho estiver parado
				}
				Utilitarios.sleep(espera);
				monstrinho.setDirecao(Personagem.CIMA);
				monstrinho.setNovaDirecao(Personagem.CIMA);
				monstrinho.mover();
			}
		}
	}

	/**
	 * Inicia Tabuleiro GUI.
	 * 
	 * @param fase Fase
	 */
	private void iniciarTabuleiroGUI(final Fase fase) {
		final String caminhoImagemTabuleiro = fase.getCaminhoImagemTabuleiro();
		// The board image is set before the container is made visible.
		desenhoTabuleiro.setCaminhoImagem(caminhoImagemTabuleiro);
		container.getContainer().setVisible(true);
	}

	/**
	 * Inicia Figuras.
	 * 
	 * @param fase Fase
	 */
	private void iniciarFiguras(final Fase fase) {
		// Fresh maps drop any images left from an earlier run, so a restart draws no stale
		// characters.
		desenhoTabuleiro.novaListaImagensComeCome();
		desenhoTabuleiro.novaListaImagensMonstrinho();
		final Map<Integer, Imagem> imagensComeCome = desenhoTabuleiro.getImagensComeCome();
		final Map<Integer, Imagem> imagensMonstrinho = desenhoTabuleiro.getImagensMonstrinho();
		iniciarFiguraComeCome(fase, imagensComeCome);
		iniciarFigurasMonstrinhos(fase, imagensMonstrinho);
		desenhoTabuleiro.desenharFiguras(fase.getBolinhas(), fase.getBolinhasGrandes());
	}

	/**
	 * Inicia Figura ComeCome.
	 * 
	 * @param fase Fase
	 * @param imagens Lista de Imagens para o ComeCome.
	 */
	private void iniciarFiguraComeCome(final Fase fase, final Map<Integer, Imagem> imagens) {
		final int larguraCelula = tabuleiro.getLarguraCelula();
		final int alturaCelula = tabuleiro.getAlturaCelula();
		final int x1 = tabuleiro.getX1();
		final int y1 = tabuleiro.getY1();
		final int[][] posicoesIniciaisComecome = fase.getPosicoesIniciaisComecome();
		final Personagem comeCome = fase.getComeCome();
		// Initial positions are stored as cells and converted to pixels: cell (5, 3) with 32x32
		// cells gives (160, 96). Only the first row is used for the ComeCome.
		final int x = posicoesIniciaisComecome[0][0] * larguraCelula;
		final int y = posicoesIniciaisComecome[0][1] * alturaCelula;
		comeCome.setPosicao(new Posicao(x, y));
		final Imagem imagem = container.getFigura().novaImagem(comeCome.getNome(),
				String.valueOf(comeCome.getId()),
				PersonagemUtil.getDirecao(comeCome.getDirecao()), PersonagemUtil.getEstado(Monstrinho.FORTE));
		imagem.setDim(larguraCelula, alturaCelula);
		imagem.setPosicao(x1 + comeCome.getPosicao().getX(), y1 + comeCome.getPosicao().getY());
		imagens.put(comeCome.getId(), imagem);
	}

	/**
	 * Inicia Figuras Monstrinhos.
	 * 
	 * @param fase Fase
	 * @param imagens Lista de Imagens para o Monstrinho.
	 */
	private void iniciarFigurasMonstrinhos(final Fase fase, final Map<Integer, Imagem> imagens) {
		final int larguraCelula = tabuleiro.getLarguraCelula();
		final int alturaCelula = tabuleiro.getAlturaCelula();
		final int x1 = tabuleiro.getX1();
		final int y1 = tabuleiro.getY1();
		final int[][] posicoesIniciaisMonstrinhos = fase.getPosicoesIniciaisMonstrinhos();
		final Personagem[] monstrinhos = fase.getMonstrinhos();
		for (int i = 0; i < monstrinhos.length; i++) {
			final Monstrinho monstrinho = (Monstrinho) monstrinhos[i];
			// Row i belongs to monster i, so the array needs at least one row per monster.
			final int x = posicoesIniciaisMonstrinhos[i][0] * larguraCelula;
			final int y = posicoesIniciaisMonstrinhos[i][1] * alturaCelula;
			monstrinho.setPosicao(new Posicao(x, y));
			// Cleared on each start, since finalizar also marks a monster whose thread never ran,
			// and only a running thread clears that mark itself.
			monstrinho.setFim(false);
			// Each monster starts drawn as FORTE, whatever state it was left in.
			final Imagem imagem = container.getFigura()
					.novaImagem(monstrinho.getNome(),
							String.valueOf(monstrinho.getId()),
							PersonagemUtil.getDirecao(monstrinho.getDirecao()),
							PersonagemUtil.getEstado(Monstrinho.FORTE));
			imagem.setDim(larguraCelula, alturaCelula);
			imagem.setPosicao(x1 + monstrinho.getPosicao().getX(), y1 + monstrinho.getPosicao().getY());
			imagens.put(monstrinho.getId(), imagem);
		}
	}

}
