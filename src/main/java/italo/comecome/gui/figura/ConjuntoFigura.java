/*
 * Caches images by path, loading each through the container and blocking on a MediaTracker until
 * it finishes. carregarImagens fills the cache up front, optionally reporting a running count,
 * while getImagem serves cached images or fetches and stores them on first request.
 */
package italo.comecome.gui.figura;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.desenho.CarregamentoIT;

import java.awt.Image;
import java.awt.MediaTracker;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

class ConjuntoFigura {

	private Map<String, Image>	imagens			= new HashMap<String, Image>();

	// Array de caminhos completos para imagens.
	private String[]			caminhos		= null;

	private ContainerJogo		container;

	public ConjuntoFigura(ContainerJogo container, String[] caminhos) {
		this.caminhos = caminhos;
		this.container = container;
	}

	public void carregarImagens(CarregamentoIT carregamentoIT, int total, int jaCarregado) {
		MediaTracker rastreador = new MediaTracker(new JPanel());

		// Para guardar o total parcial carregado.
		int parcial = jaCarregado;

		for (int i = 0; i < caminhos.length; i++) {
			// The array index doubles as the tracker ID, so each waitForID waits only for the
			// image just added.
			carregarImagem(caminhos[i], rastreador, i);

			// Atualiza o contador.
			carregamentoIT.carregado(++parcial);
		}
	}

	public void carregarImagens() {
		MediaTracker rastreador = new MediaTracker(new JPanel());
		for (int i = 0; i < caminhos.length; i++)
			carregarImagem(caminhos[i], rastreador, i);
	}

	private void carregarImagem(String caminho, MediaTracker rastreador, int index) {
		Image imagem = container.getImage(caminho);

		// Se imagem for diferente de null, adiciona ao rastreador, que vai aguardar pelo termino do carregamento da imagem.
		if (imagem != null) {
			rastreador.addImage(imagem, index);
			try {
				// An interrupted wait is swallowed, and the image is still stored afterwards.
				rastreador.waitForID(index);
			}
			catch (InterruptedException e) {
			}
			imagens.put(caminho, imagem);
		}
	}

	public Image getImagem(String caminho) {
		if (imagens.containsKey(caminho)) return imagens.get(caminho);
		else {
			// This path does not wait for loading and stores even a null result, which later calls
			// then return from the cache.
			Image image = container.getImage(caminho);
			imagens.put(caminho, image);
			return image;
		}
	}

	public int getNumeroFiguras() {
		// Returns -1 when no path array was given; three paths give 3.
		return caminhos != null ? caminhos.length : -1;
	}
}
