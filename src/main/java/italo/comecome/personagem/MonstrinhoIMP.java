/*
 * Decides each monster turn: tratarEstado steps the weak-state timer, mover picks a direction only
 * when the monster sits exactly on a cell and sends a MUITO_FRACO one home, and dormir paces the
 * loop by state. Near the ComeCome a FORTE monster uses a MaisProxima choice and a weak one
 * MaisLonge; far away, or when MUITO_FRACO, it keeps its heading until the pending direction is
 * blocked, then takes a random free one.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.util.MaisLonge;
import italo.comecome.personagem.util.MaisProxima;
import italo.comecome.personagem.util.PersonagemUtil;
import italo.comecome.utilitarios.Utilitarios;

public class MonstrinhoIMP implements MonstrinhoIT {

	private static final int TEMPO_MONSTRINHOS_FRACOS_INICIAL = 0;
	private static final int TEMPO_MONSTRINHOS_FRACOS_LIMITE = 100;

	private int tempoMonstrinhosFracos = TEMPO_MONSTRINHOS_FRACOS_INICIAL;

	private Jogo jogo;

	public MonstrinhoIMP(Jogo jogo) {
		this.jogo = jogo;
	}

	public void mover(Monstrinho monstrinho) {
		if (this.jogo.getFaseAtual().isPosicaoCelula(monstrinho.getPosicao().getX(), monstrinho.getPosicao().getY())) {
			alterarPosicaoParaMover(monstrinho);
			paraCasa(monstrinho);
		}
		monstrinho.mover();
	}

	public void tratarEstado(Monstrinho monstrinho) {
		switch (monstrinho.getEstado()) {
		case Monstrinho.FORTE:
			monstrinhoForte();
			break;
		case Monstrinho.FRACO:
		// Both weak states fall through to the default break, which does nothing more; MUITO_FRACO
		// leaves the timer alone.
		case Monstrinho.MEIO_FRACO:
			monstrinhoFraco(monstrinho);
		default:
			break;
		}
	}

	public void dormir(Monstrinho monstrinho) {
		int sleep = monstrinho.getSleep();
		// With sleep 50, FORTE passes 50, MUITO_FRACO 10, and FRACO or MEIO_FRACO 80 to
		// Utilitarios.sleep.
		switch (monstrinho.getEstado()) {
		case Monstrinho.FORTE:
			Utilitarios.sleep(sleep);
			break;
		case Monstrinho.MUITO_FRACO:
			Utilitarios.sleep(sleep / 5);
			break;
		default:
			Utilitarios.sleep((sleep * 8) / 5);
			break;
		}
	}

	private void alterarPosicaoParaMover(Monstrinho monstrinho) {
		int dificuldade = this.jogo.getDificuldade();
		Fase faseAtual = this.jogo.getFaseAtual();
		int melhor;
		if (PersonagemUtil.distancia(monstrinho, faseAtual.getComeCome()) < faseAtual.getDistanciaLimite(dificuldade)) {
			// distancia pequena
			melhor = novaDirecaoDistanciaPequena(monstrinho);
		} else {
			// distancia grande
			melhor = novaDirecaoDistanciaGrande(monstrinho);
		}

		// Only the pending direction is set; Personagem.mover switches to it when the Fase allows.
		monstrinho.setNovaDirecao(melhor);
	}

	private int novaDirecaoDistanciaGrande(Monstrinho monstrinho) {
		Fase faseAtual = this.jogo.getFaseAtual();
		Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();

		int x = monstrinho.getPosicao().getX();
		int y = monstrinho.getPosicao().getY();

		int direcao = monstrinho.getDirecao();
		int nova = direcao;

		// isCelulaLivre takes row then column. If the pending direction's cell is free, the
		// current heading is returned unchanged. The opposite direction is assigned first only to
		// enter the loop, which rejects it and draws random directions until one is free and not
		// opposite.
		if (!faseAtual.isCelulaLivre(y / alturaCelula, x / larguraCelula, monstrinho.getNovaDirecao())) {
			// escolhe uma direção aleatória livre que não seja a oposta
			nova = PersonagemUtil.getDirecaoOposta(direcao);
			boolean celulaLivre = faseAtual.isCelulaLivre(y / alturaCelula, x / larguraCelula, nova);
			while (!celulaLivre || nova == PersonagemUtil.getDirecaoOposta(direcao)) {
				nova = PersonagemUtil.getDirecaoAleatoria();
				celulaLivre = faseAtual.isCelulaLivre(y / alturaCelula, x / larguraCelula, nova);
			}
		}

		return nova;
	}

	private int novaDirecaoDistanciaPequena(Monstrinho monstrinho) {
		int melhor;
		Fase faseAtual = this.jogo.getFaseAtual();
		Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
		ComeCome comeCome = faseAtual.getComeCome();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();

		switch (monstrinho.getEstado()) {
		case Monstrinho.FORTE:
			melhor = PersonagemUtil.getDirecaoMelhor(monstrinho, comeCome, larguraCelula, alturaCelula, new MaisProxima());
			break;
		case Monstrinho.MEIO_FRACO:
		case Monstrinho.FRACO:
			melhor = PersonagemUtil.getDirecaoMelhor(monstrinho, comeCome, larguraCelula, alturaCelula, new MaisLonge());
			break;
		default:
			melhor = novaDirecaoDistanciaGrande(monstrinho);
			break;
		}

		return melhor;
	}

	private void paraCasa(Monstrinho monstrinho) {
		if (monstrinho.getEstado() == Monstrinho.MUITO_FRACO) {
			Fase faseAtual = this.jogo.getFaseAtual();
			Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
			int larguraCelula = tabuleiro.getLarguraCelula();
			int alturaCelula = tabuleiro.getAlturaCelula();

			int x = monstrinho.getPosicao().getX();
			int y = monstrinho.getPosicao().getY();

			// podeEntrarNaCasa takes column then row, the reverse of isCelulaLivre. The state
			// turns FORTE between entering and leaving the house.
			if (faseAtual.podeEntrarNaCasa(x / larguraCelula, y / alturaCelula)) {
				faseAtual.entrarNaCasa(monstrinho);
				monstrinho.setEstado(Monstrinho.FORTE);
				faseAtual.sairDaCasa(monstrinho);
			}
		}
	}

	private void monstrinhoForte() {
		this.tempoMonstrinhosFracos = TEMPO_MONSTRINHOS_FRACOS_INICIAL;
	}

	/**
	 * The counter starts at 0 and is reset only on a FORTE turn; after 50 weak turns the monster
	 * turns MEIO_FRACO and at 100 back to FORTE, the counter then reading 101 until the next FORTE
	 * turn resets it.
	 */
	private void monstrinhoFraco(Monstrinho monstrinho) {
		switch (this.tempoMonstrinhosFracos) {
			case TEMPO_MONSTRINHOS_FRACOS_INICIAL + (TEMPO_MONSTRINHOS_FRACOS_LIMITE / 2):
				monstrinho.setEstado(Monstrinho.MEIO_FRACO);
				break;
				
			case TEMPO_MONSTRINHOS_FRACOS_LIMITE:
				monstrinho.setEstado(Monstrinho.FORTE);
				break;
		}
		this.tempoMonstrinhosFracos++;
	}

}
