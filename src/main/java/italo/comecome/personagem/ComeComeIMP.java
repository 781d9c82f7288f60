/*
 * Performs each step of the ComeCome turn loop against the current Fase; ComeCome.executar calls
 * them in the order catch check, move, eat, pause, win check, and stops once caught or once no
 * balls remain.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;

public class ComeComeIMP implements ComeComeIT {

	private Jogo jogo;

	public ComeComeIMP(Jogo jogo) {
		this.jogo = jogo;
	}

	public boolean ganhou(ComeCome come) {
		return (this.jogo.getFaseAtual().getNBolinhas() <= 0);
	}

	public boolean monstrinhoPegou(ComeCome come) {
		Fase faseAtual = this.jogo.getFaseAtual();
		Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
		// The radius is two thirds of the smaller cell side: cells 60 by 45 give 30 pixels.
		Personagem[] monstrinhosProximos = faseAtual.getMonstrinhosProximos(come, Math.min(tabuleiro.getLarguraCelula(), tabuleiro.getAlturaCelula()) * 2 / 3);
		boolean pegou = false;
		if (monstrinhosProximos.length > 0) {
			int i = 0;
			while (i < monstrinhosProximos.length && !pegou) {
				// Each hit is cast to Monstrinho. A FORTE one ends the scan as a catch; FRACO or
				// MEIO_FRACO ones met before it are eaten and turn MUITO_FRACO.
				Monstrinho monstrinho = (Monstrinho) monstrinhosProximos[i];
				if (monstrinho.getEstado() == Monstrinho.FORTE) {
					pegou = true;
				} else if (monstrinho.getEstado() == Monstrinho.FRACO || monstrinho.getEstado() == Monstrinho.MEIO_FRACO) {
					monstrinho.setEstado(Monstrinho.MUITO_FRACO);
					faseAtual.comeuMonstrinho();
				}
				i++;
			}
		}
		return pegou;
	}

	public void mover(ComeCome come) {
		come.mover();
	}

	public void comer(ComeCome come) {
		Fase faseAtual = this.jogo.getFaseAtual();
		Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
		int larguraCelula = tabuleiro.getLarguraCelula();
		int alturaCelula = tabuleiro.getAlturaCelula();

		int x = come.getPosicao().getX();
		int y = come.getPosicao().getY();
		// Ball slots are twice as fine as cells, and the half of the cell along the travel axis
		// picks the slot. With cell width 60, moving sideways at x 150 gives base column 4, and
		// 150 % 60 = 30 is not below 30, so the column is 5.
		int colunaBase = 2 * (x / larguraCelula);
		int linhaBase = 2 * (y / alturaCelula);

		// These stay -1 for any other direction and go to comerBolinha as is.
		int coluna = -1;
		int linha = -1;

		if (come.getDirecao() == Personagem.TRAZ) {
			linha = linhaBase;
			if ((x % larguraCelula) < larguraCelula * 1 / 2) {
				coluna = colunaBase;
			} else {
				coluna = colunaBase + 1;
			}
		} else if (come.getDirecao() == Personagem.FRENTE) {
			linha = linhaBase;
			if ((x % larguraCelula) < larguraCelula * 1 / 2) {
				coluna = colunaBase;
			} else {
				coluna = colunaBase + 1;
			}
		} else if (come.getDirecao() == Personagem.CIMA) {
			coluna = colunaBase;
			if ((y % alturaCelula) < alturaCelula * 1 / 2) {
				linha = linhaBase;
			} else {
				linha = linhaBase + 1;
			}
		} else if (come.getDirecao() == Personagem.BAIXO) {
			coluna = colunaBase;
			if ((y % alturaCelula) < alturaCelula * 1 / 2) {
				linha = linhaBase;
			} else {
				linha = linhaBase + 1;
			}
		}

		faseAtual.comerBolinha(coluna, linha);
	}

	public void dormir(ComeCome come) {
		try {
			Thread.sleep(come.getSleep());
		} catch (InterruptedException e) {
		}
	}
}
