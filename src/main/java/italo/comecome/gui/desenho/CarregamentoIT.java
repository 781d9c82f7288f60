/*
 * Callback that receives how many media files have loaded so far.
 */
package italo.comecome.gui.desenho;

public interface CarregamentoIT
{
    public void carregado(int carregados);
}
