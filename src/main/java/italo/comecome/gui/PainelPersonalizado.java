package italo.comecome.gui;

import italo.comecome.gui.desenho.Desenho;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Classe que cria um {@link JPanel JPanel} personalizado com um {@link Desenho Desenho}.
 * 
 * 
 */
public class PainelPersonalizado extends JPanel
{

    /**
     * Para compatibilidade entre as versões
     */
    private static final long serialVersionUID = 1L;

    /**
     * O {@link Desenho Desenho} do painel.
     */
    private Desenho desenho = null;

    /**
     * Um novo painel personalizado.
     * 
     * 
     */
    public PainelPersonalizado()
    {
        super();
    }

    /**
     * Um novo painel personalizado com {@link Desenho Desenho}.
     * 
     * @param desenho O {@link Desenho Desenho} do painel
     * 
     */
    public PainelPersonalizado(Desenho desenho)
    {
        super();
        // A null Desenho is allowed; the panel then paints only its own background.
        this.desenho = desenho;
    }

    /**
     * Desenha a figura no painel.
     * 
     * @param figura a figura
     * 
     */
    public void desenhar(Desenho figura)
    {
        // The Desenho is replaced before repaint, so the next paint uses the new one. repaint only
        // schedules the paint, so several quick calls may merge into one paint.
        this.setDesenho(figura);
        this.repaint();
    }

    /**
     * Desenha a figura
     * 
     * @param g O bjeto {@link Graphics Graphics} da janela
     */
    public void paintComponent(Graphics g)
    {
        // This clears the area first, so whatever the Desenho leaves undrawn shows the panel
        // background.
        super.paintComponent(g);

        if (this.desenho != null)
        {
            this.desenho.desenhar(g);
        }
    }

    /**
     * Retorna o {@link Desenho Desenho} do painel.
     * 
     * @return o {@link Desenho Desenho}
     */
    public Desenho getDesenho()
    {
        return this.desenho;
    }

    public void setDesenho(Desenho desenho)
    {
        this.desenho = desenho;
    }

}
