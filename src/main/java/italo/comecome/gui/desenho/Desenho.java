package italo.comecome.gui.desenho;

import java.awt.Graphics;

/**
 * Interface para desenhar alguma coisa em um {@link Graphics Graphics} de um painel.
 * 
 * 
 */
public interface Desenho
{

    /**
     * Desenha no painel.
     * 
     * @param g Um componente do painel
     */
    public void desenhar(Graphics g);

}
