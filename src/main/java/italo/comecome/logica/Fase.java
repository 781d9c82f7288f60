/*
 * Holds one level's state and answers movement queries against it, while broadcasting game events
 * to registered FaseListener objects. The state covers the wall-edge grids, the small and big ball
 * layouts, the door cells and the characters. Setters supply the initial layouts, and inicializar
 * (called by iniciar) resets the working ball grid, the big-ball list and their counters from
 * them. Movement checks turn pixel positions into cell indices through the Tabuleiro cell size and
 * consult the edge grids only when a character sits exactly on a cell corner. criarPosicaoNova
 * advances positions in mini-cell steps, and comerBolinha updates the working balls and counters,
 * then fires comeuBolinha or comeuBolinhaGrande.
 */
package italo.comecome.logica;

import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;
import italo.comecome.utilitarios.Utilitarios;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FaseIT only through executar; the other event methods follow the same
 * loop-over-listeners pattern but are not part of that interface.
 */
public class Fase implements FaseIT{
    
	// numero da fase - nao eh necessario colocar a cada instanciacao
    private int numero;
    
	// contem as informacoes referentes ao tabuleiro daquela fase
	private Tabuleiro tabuleiro;
	
	// imagem do mapa
	private String caminhoImagemTabuleiro;
	
	// matriz que indica se a celula de cima esta livre para ser ocupada
	private boolean[][] horizontalLivre;
	
	// matriz que indica se a celula da direita esta livre
	private boolean[][] verticalLivre; 
	
	// matriz umpadded que indica onde estarao as bolinhas
	private boolean[][] bolinhasIniciais;
	
	// matriz umpadded que indica onde estarao as bolinhasGrandes
	private int [][] bolinhasGrandesIniciais;
	
	// indica as direcoes inicias dos monstrinhos: [x][0 - Li, 1 - Ci, 2- Ld, 3 - Cd]
	private int[][] direcoesIniciaisMonstrinhos;
	
	// indica a posicao no plano cartesiano do comecome incial: [0 - x e 1-y]
	private int [][] posicaoCelulaInicialComecome;
	
	// indica a posicao no plano cartesiano dos monstrinhos incial: [x][0 - x e 1-y]
	private int [][] posicoesCelulasIniciaisMonstrinhos;
	
	// indica as portas de entrada da casa 0 - I, 1 - J
	private int [][] indicesPortas; 
	
	// numero de bolinhas inicais por fase
	private int nBolinhasIniciais;
	
	// numero de bolinhasGrandes inicais por fase
	private int nBolinhasGrandesIniciais;
	
	// contem as bolinhas ja comidas e as possiveis ainda para comer
	private boolean[][] bolinhas;

	// numero de bolinhas ainda livres
	private int nBolinhas;
	
	// matriz umpadded que indica onde estarao as bolinhasGrandes
	private int [][] bolinhasGrandes; 
	
	// numero de bolinhasGrandes ainda livres
	private int nBolinhasGrandes;

	// comecome da fase
	private Personagem comecome;
	
	// conjunto de monstrinhos de uma fase
	private Personagem monstrinhos[];

	// atributo auxiliar no controle do loop
	private boolean executando = false;
	
	// Eventos
	private List<FaseListener> listeners = new ArrayList<FaseListener>();
	
	/**
	 * Sets characters, board, image path and number but none of the layout arrays, which must come
	 * through setters before inicializar or the movement checks are used.
	 */
	public Fase( Personagem comecome, Personagem[] monstrinhos, Tabuleiro tabuleiro, String caminhoImagemTabuleiro, int numero){
		this.numero = numero;
		this.comecome = comecome;
		this.monstrinhos = monstrinhos;
		this.tabuleiro = tabuleiro;
		this.caminhoImagemTabuleiro = caminhoImagemTabuleiro;
	}

	/**
	 * Leaves characters, number and layouts unset; only the methods that read just the board
	 * sizes, such as isPosicaoCelula and getDistanciaLimite, work right away.
	 */
	public Fase(Tabuleiro tabuleiro){
		this.tabuleiro = tabuleiro;
	}
	
	/**
	 * Everything, the Tabuleiro included, must be set before any board query, since those read
	 * tabuleiro directly.
	 */
	public Fase(){
	}
	
	// reinicializa a fase, colocando todos os comiveis no tabuleiro
	// e reinicializando os atributos
	public void inicializar(){
		// The working grid and big-ball list come from Utilitarios.copia of the initial ones
		// because comerBolinha and deletaBolinhaGrande overwrite the working arrays; a restart
		// restores every ball only if the two are kept apart.
		this.bolinhas = Utilitarios.copia( bolinhasIniciais);
		this.bolinhasGrandes = Utilitarios.copia(bolinhasGrandesIniciais);
		// Counters are reset from the stored totals, not recounted from the grid, so
		// nBolinhasIniciais must agree with the true cells in bolinhasIniciais for nBolinhas to
		// track what is left.
		this.nBolinhas = nBolinhasIniciais;
		this.nBolinhasGrandes = nBolinhasGrandesIniciais;
		// A restarted level has the running flag off until setExecutando(true) is called.
		executando = false;
	}
	
	// adiciona um objeto que implementa a interface FaseListener
    public void addFaseListener(FaseListener listener){
    	// Duplicates are not filtered, so adding the same listener twice makes it receive every
    	// event twice.
    	listeners.add( listener);
    }
    
    // remove um objeto que implementa a interface FaseListener
    public void removeFaseListener( FaseListener listener ){
    	// List.remove takes out only the first occurrence matched by equals.
    	listeners.remove( listener);
    }

    // EVENTOS
	@Override
	public void executar() {
		// Size is re-read on every pass, so a listener added during dispatch is called in the same
		// round.
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).executar( this);
	}
	
	public void iniciar(){
		// inicializar runs before the listeners are told, so they already see the full ball
		// counts; reiniciar, by contrast, only notifies and resets nothing.
		inicializar();
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).iniciar( this);
	}
    
	public void reiniciar(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).reiniciar( this);
	}
	
	public void finalizar(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).finalizar( this);
	}
    
	public void sairDaCasaInicio(Monstrinho monstrinho){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).sairDaCasaInicio(this, monstrinho);
	}
	
    public void entrarNaCasa( Monstrinho monstrinho){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).entrarNaCasa( this, monstrinho);
	}
    
    public void sairDaCasa( Monstrinho monstrinho){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).sairDaCasa( this, monstrinho);
	}
    
	public void mover( Personagem personagem){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).mover( this, personagem);
	}

	public void comeuBolinha(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).comeuBolinha( this);
	}

	public void comeuBolinhaGrande(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).comeuBolinhaGrande( this);
	}
	
	public void comeuMonstrinho(){
		for( int i = 0; i < listeners.size(); i++)
			listeners.get(i).comeuMonstrinho( this);
	}
	
	// retorna se a celula pode ser ocupada (direcoes: 4 - cima, 2 - baixo)
	private boolean getHorizontalLivreValor( int linha, int coluna, int direcao){
		// horizontalLivre[l][c] is the edge on top of cell (l,c): CIMA reads that entry, and BAIXO
		// reads the top edge of the row below. An index outside the grid, BAIXO from the last row,
		// or any other direction yields false, so off-board moves are blocked.
		if( linha >= 0 && linha < horizontalLivre.length && coluna >= 0 && coluna < horizontalLivre[0].length){
			if( direcao == Personagem.CIMA){
				return horizontalLivre[ linha][ coluna];
			}else if( direcao == Personagem.BAIXO && linha +1< horizontalLivre.length && coluna < horizontalLivre[0].length ){
				return horizontalLivre[ linha + 1 ][ coluna];
			}
		}
		return false;
	}
	
	// retornar se a celula pode ser ocupada (direcoes: 3 - esquerda, 1 - direita)
	private boolean getVerticalLivreValor( int linha, int coluna, int direcao){
		// Same scheme by columns: verticalLivre[l][c] is the left edge of cell (l,c), so TRAZ
		// reads column c and FRENTE reads column c+1; FRENTE from the last column, out-of-range
		// cells and other directions give false.
		if( linha >= 0 && linha < verticalLivre.length && coluna >= 0 && coluna < verticalLivre[0].length){
			if( direcao == Personagem.TRAZ){
				return verticalLivre[ linha][ coluna];
			}else if( direcao == Personagem.FRENTE && linha < verticalLivre.length && coluna + 1< verticalLivre[0].length){
				return verticalLivre[ linha][ coluna + 1];
			}
		}
		return false;
	}

	public boolean isCelulaLivre( int linha, int coluna, int direcao){
		boolean livre;
		
		// Only CIMA and BAIXO go to the horizontal grid; every other value, unknown directions
		// included, goes to the vertical grid, which returns false for them.
		if( direcao == Personagem.BAIXO || direcao == Personagem.CIMA){
			livre = getHorizontalLivreValor( linha, coluna, direcao);
		}else{
			livre = getVerticalLivreValor( linha, coluna, direcao);
		}
		return livre;
	}
	
	public boolean isPosicaoCelula( int x, int y){
		int w1 = tabuleiro.getLarguraCelula();
		int h1 = tabuleiro.getAlturaCelula();
		// True only when the pixel point lies exactly on a cell corner: with 20x20 cells, (40,60)
		// is a cell position and (45,60) is not. A zero cell width or height throws
		// ArithmeticException.
		return x % w1 == 0 && y % h1 == 0? true : false;
	}
	
	public boolean isPosicaoCelula( Posicao p1){
		return isPosicaoCelula( p1.getX(), p1.getY());
	}
	
	// verifica se pode mover para a direcao ou para a nova direcao
	public boolean podeMover( Personagem p1){
		Posicao posicao1 = p1.getPosicao();
		int x = posicao1.getX();
		int y = posicao1.getY();
		int direcao = p1.getDirecao();
		int nDirecao = p1.getNovaDirecao();
		int w = tabuleiro.getLarguraCelula();
		int h = tabuleiro.getAlturaCelula();
		boolean pode = true;
		
		// Between cells the character keeps moving unconditionally; walls are checked only on a
		// corner, where the pixel point maps to row y/h and column x/w, e.g. (40,60) with 20x20
		// cells is row 3, column 2.
		if( isPosicaoCelula( x, y)){	
			// With a turn pending, a free new direction allows the move, otherwise the current one
			// is tried, so a blocked turn does not stop a character that can still go straight.
			if( direcao == nDirecao)
				pode = isCelulaLivre( y / h, x / w, direcao);
			else{
				// se direcoes diferentes
				if( isCelulaLivre( y / h, x / w, nDirecao)){
					pode = true;
				}else{
					pode = isCelulaLivre( y / h, x / w, direcao);
				}
			}			
		}
		return pode;
	}
	
	// verifica se pode mover para a nova direcao
	public boolean podeMoverParaNovaDirecao( Personagem p1){
		Posicao posicao1 = p1.getPosicao();
		int x = posicao1.getX();
		int y = posicao1.getY();
		int nDirecao = p1.getNovaDirecao();
		int w = tabuleiro.getLarguraCelula();
		int h = tabuleiro.getAlturaCelula();
				
		// Off a corner no turn is possible, so the answer is false, unlike podeMover, which
		// answers true there.
		if( isPosicaoCelula( x, y)){	
			return isCelulaLivre( y / h, x / w, nDirecao);
		}
		return false;
	}
	
	// dado a posicao x e y, verifica se pode entrar na casa dos monstrinhos
	public boolean podeEntrarNaCasa( int x, int y){
		int ix, iy;
		// Each door entry is {row, column} and x, y are compared with it directly, so they are
		// cell indices, not pixels; the match is the cell right above a door, e.g. door {12,13}
		// accepts (13,11).
		for(int i = 0; i < indicesPortas.length; i++){
			ix = indicesPortas[i][1];
			iy = indicesPortas[i][0];
			if( (x == ix && y + 1 == iy)){
				return true;
			}
		}	
		return false;
	}

	// dado a posicao x e y, verifica se pode sair na casa dos monstrinhos
	public boolean podeSairDaCasa( int x, int y){
		int ix, iy;
		// Unlike podeEntrarNaCasa, the cell must be the door itself: with door {12,13}, (13,12)
		// returns true.
		for(int i = 0; i < indicesPortas.length; i++){
			ix = indicesPortas[i][1];
			iy = indicesPortas[i][0];
			if( x == ix && y == iy){
				return true;
			}
		}	
		return false;
	}
	
	// calcula a proxima posicao na direcao dada; na linha do meio do tabuleiro
	// quem sai por um lado reaparece no outro
	public Posicao criarPosicaoNova( int direcao, Posicao posicao){
		int w1 = tabuleiro.getLarguraTabuleiro();
		int w2 = tabuleiro.getLarguraCelula();
		int h2 = tabuleiro.getAlturaCelula();
		int w3 = tabuleiro.getLarguraMiniCelula();
		int h3 = tabuleiro.getAlturaMiniCelula();
		int nCelulasVertical = tabuleiro.getNCelulasVertical();
		int limiteMenorX = 0;
		// Left x of the last cell; with a 400-pixel board and 20-pixel cells this is 380.
		int limiteMaiorX = w1 - w2;
		// y of the middle row, the only row where wrapping happens; with 20-pixel cells and 21
		// rows, 20*10 = 200.
		int y0 = h2 * ( nCelulasVertical /2);
		int nx = posicao.getX(), ny = posicao.getY();
		
		switch( direcao){
			case Personagem.FRENTE: // direita
				// Wraps only after passing limiteMaiorX: at y0, x = 385 becomes 0, while 380 still
				// steps to 380 + w3.
				if(  ny != y0 || nx <= limiteMaiorX)
					nx += w3;
				else
					nx = limiteMenorX;
				break;
			case Personagem.BAIXO: ny += h3; break; // baixo
			case Personagem.TRAZ: // esquerda
				// Mirrors the right side: x may first go below 0 by one step, and the next step at
				// y0 jumps to limiteMaiorX.
				if(  ny != y0 || nx >= limiteMenorX)
					nx -= w3;
				else
					nx = limiteMaiorX;
				break;
			case Personagem.CIMA:ny -= h3;	break; // cima
		}
		// Always a new Posicao; the argument is only read, and an unknown direction returns its
		// coordinates unchanged.
		return new Posicao( nx, ny);
	}

	// retorna a distancia limite baseado no numero de celulas
	public int getDistanciaLimite( int nCelulas){
		int w = tabuleiro.getLarguraCelula();
		int h = tabuleiro.getAlturaCelula();
		int maior = Math.max( w, h);
		// Uses the larger cell side so the limit covers nCelulas cells on either axis; 3 cells of
		// 20x16 give 60.
		return nCelulas * maior;
	}

	public Personagem[] getMonstrinhosProximos( ComeCome comeCome, double distancia){
            Monstrinho monstrinho;
            int x0, y0;
            int w = tabuleiro.getLarguraCelula();
            int h = tabuleiro.getAlturaCelula();
            
            // Sized by a first pass through getNMonstrinhosProximos and filled by a second, so
            // both must keep the same centre-to-centre, strictly-less-than test for the fill to
            // match the array length.
            Personagem[] proximos = new Personagem[ getNMonstrinhosProximos( comeCome, distancia)];
            // Adding half a cell moves from the top-left corner to the centre, with integer
            // division (w = 15 adds 7).
            x0 = comeCome.getPosicao().getX() +w / 2;
            y0 = comeCome.getPosicao().getY() +h / 2;
            
            int j=0;
            for( int i=0; i<monstrinhos.length; i++){
                // Each monster is cast to Monstrinho, so a monsters array holding another
                // Personagem type throws ClassCastException.
                monstrinho = (Monstrinho)monstrinhos[i];
                if( Utilitarios.distancia( x0, y0, monstrinho.getPosicao().getX() + w / 2, monstrinho.getPosicao().getY() + h / 2) < distancia){
                    proximos[j] = monstrinho;
                    j++;
                }
            }
            return proximos;
	}

	public int getNMonstrinhosProximos( ComeCome comeCome, double distancia){
            Monstrinho monstrinho;
            int x0, y0;
            int w = tabuleiro.getLarguraCelula();
            int h = tabuleiro.getAlturaCelula();
            
            int j=0;
            x0 = comeCome.getPosicao().getX() +w / 2;
            y0 = comeCome.getPosicao().getY() +h / 2;
            for( int i=0; i<monstrinhos.length; i++){
                monstrinho = (Monstrinho)monstrinhos[i];
                if( Utilitarios.distancia( x0, y0, monstrinho.getPosicao().getX() + w / 2, monstrinho.getPosicao().getY() + h / 2) < distancia){
                    j++;
                }
            }
            return j;
	}
	
	public boolean ehBolinhaGrande( int linha, int coluna){
		boolean achou = false;
		int r = -1;
		// Scans {row, column} entries and stops at the first match; a deleted entry holds -1,-1,
		// so querying (-1,-1) finds it but leaves r at -1 and returns false, and eaten big balls
		// never count.
		for( int k = 0; k < bolinhasGrandes.length && !achou; k++){
			if( linha == bolinhasGrandes[k][0] && coluna == bolinhasGrandes[k][1]){
				achou = true;
				if( bolinhasGrandes[k][0] != -1 && bolinhasGrandes[k][1] != -1 )
					r = k;
			}
		}
		return achou && r > -1 ? true : false;
	}
	
	public void deletaBolinhaGrande( int linha, int coluna){
		boolean achou = false;
		// Marks the first matching entry -1,-1 instead of removing it, so the array length and the
		// other indices stay the same; no match leaves the array unchanged.
		for( int k = 0; k < bolinhasGrandes.length && !achou; k++){
			if( linha == bolinhasGrandes[k][0] && coluna == bolinhasGrandes[k][1]){
				achou = true;
				bolinhasGrandes[k][0] = -1;
				bolinhasGrandes[k][1] = -1;
			}
		}
	}
	
	public void decrementarBolinhas(){
		// No lower bound: calling it more often than there are balls drives the count negative.
		--nBolinhas;	
	}
	
	public void decrementarBolinhasGrandes(){
		--nBolinhasGrandes;
	}
	
	public int getIndiceMonstrinho( Personagem monstrinho){
		for( int i = 0; i < monstrinhos.length; i++){
			// Matches by equals, so monstrinho must not be null; returns -1 when it is absent.
			if( monstrinho.equals( monstrinhos[i]))
				return i;
		}
		return -1;
	}
	
	public void finalizarMonstrinhos(){
		Monstrinho monstrinho;
		for( int i = 0; i < monstrinhos.length; i++){
			monstrinho = (Monstrinho)monstrinhos[i];
			// Casts every entry to Monstrinho, as getMonstrinhosProximos does.
			monstrinho.setFim( true);
		}
	}
	
	public void comerBolinha( int coluna, int linha){
		// Arguments come as (coluna, linha), the reverse of the other methods here. Nothing
		// happens before inicializar has built the grid or when the cell is outside it; the bound
		// uses row 0's length, so the grid is taken as rectangular.
		if( bolinhas != null)
			if( coluna < 0 || coluna >= bolinhas[0].length || linha < 0 || linha >= bolinhas.length ){
			} else {
				// Counters drop before listeners are notified, so listeners read the new totals.
				if( bolinhas[ linha][ coluna ] ){
					bolinhas[ linha][ coluna ] = false;
					decrementarBolinhas();
					comeuBolinha();
				}
				// Checked independently of the small ball, so one cell can fire both events, while
				// an eaten big ball fires nothing because its entry now holds -1.
				if( ehBolinhaGrande( linha, coluna)){
					deletaBolinhaGrande( linha, coluna);
					decrementarBolinhasGrandes();
					comeuBolinhaGrande();
				}
			}
	}
	
	public boolean[][] getHorizontalLivre() {
		// Getters return the live arrays, so writing into a returned array changes this level's
		// state.
		return horizontalLivre;
	}

	public void setHorizontalLivre(boolean[][] horizontalLivre) {
		this.horizontalLivre = horizontalLivre;
	}

	public boolean[][] getVerticalLivre() {
		return verticalLivre;
	}

	public void setVerticalLivre(boolean[][] verticalLivre) {
		this.verticalLivre = verticalLivre;
	}

	public String getCaminhoImagemTabuleiro() {
		return caminhoImagemTabuleiro;
	}

	public void setCaminhoImagemTabuleiro(String caminhoImagemTabuleiro) {
		this.caminhoImagemTabuleiro = caminhoImagemTabuleiro;
	}

	public boolean[][] getBolinhas() {
		// The working grid, replaced on each inicializar.
		return bolinhas;
	}

	public int getNBolinhas() {
		return nBolinhas;
	}

	public int getNBolinhasGrandes() {
		return nBolinhasGrandes;
	}
	
	public int[][] getDirecoesIniciaisMonstrinhos() {
		return direcoesIniciaisMonstrinhos;
	}

	public void setDirecoesIniciaisMonstrinhos(int[][] direcoesIniciaisMonstrinhos) {
		this.direcoesIniciaisMonstrinhos = direcoesIniciaisMonstrinhos;
	}

	public int[][] getPosicoesIniciaisComecome() {
		// Same field as getPosicaoCelulaInicialComecome; the two accessor pairs are
		// interchangeable.
		return posicaoCelulaInicialComecome;
	}

	public void setPosicoesIniciaisComecome(int[][] posicaoCelulaInicialComecome) {
		this.posicaoCelulaInicialComecome = posicaoCelulaInicialComecome;
	}

	public int[][] getPosicoesIniciaisMonstrinhos() {
		// Same field as getPosicoesCelulasIniciaisMonstrinhos.
		return posicoesCelulasIniciaisMonstrinhos;
	}

	public void setPosicoesIniciaisMonstrinhos(int[][] posicoesCelulasIniciaisMonstrinhos) {
		this.posicoesCelulasIniciaisMonstrinhos = posicoesCelulasIniciaisMonstrinhos;
	}

	public ComeCome getComeCome() {
		// Cast from the stored Personagem; if the constructor received another subtype this throws
		// ClassCastException.
		return (ComeCome)comecome;
	}

	public void setComeCome(ComeCome comecome) {
		this.comecome = comecome;
	}

	public Personagem[] getMonstrinhos() {
		return monstrinhos;
	}

	public void setMonstrinhos(Personagem[] monstrinhos) {
		this.monstrinhos = monstrinhos;
	}

	public int[][] getIndicesPortas() {
		return indicesPortas;
	}

	public void setIndicesPortas(int[][] indicesPortas) {
		this.indicesPortas = indicesPortas;
	}
	public int[][] getBolinhasGrandes() {
		return bolinhasGrandes;
	}

	public void setBolinhasGrandes(int[][] bolinhasGrandes) {
		// Replaces the working list only until the next inicializar, which rebuilds it from
		// bolinhasGrandesIniciais.
		this.bolinhasGrandes = bolinhasGrandes;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public int[][] getPosicaoCelulaInicialComecome() {
		return posicaoCelulaInicialComecome;
	}

	public void setPosicaoCelulaInicialComecome(int[][] posicaoCelulaInicialComecome) {
		this.posicaoCelulaInicialComecome = posicaoCelulaInicialComecome;
	}

	public int[][] getPosicoesCelulasIniciaisMonstrinhos() {
		return posicoesCelulasIniciaisMonstrinhos;
	}

	public void setPosicoesCelulasIniciaisMonstrinhos(int[][] posicoesCelulasIniciaisMonstrinhos) {
		this.posicoesCelulasIniciaisMonstrinhos = posicoesCelulasIniciaisMonstrinhos;
	}

	public boolean[][] getBolinhasIniciais() {
		return bolinhasIniciais;
	}

	public void setBolinhasIniciais(boolean[][] bolinhasIniciais) {
		// Read by inicializar, so it must be set before that runs.
		this.bolinhasIniciais = bolinhasIniciais;
	}

	public int[][] getBolinhasGrandesIniciais() {
		return bolinhasGrandesIniciais;
	}

	public void setBolinhasGrandesIniciais(int[][] bolinhasGrandesIniciais) {
		this.bolinhasGrandesIniciais = bolinhasGrandesIniciais;
	}

	public int getNBolinhasIniciais() {
		return nBolinhasIniciais;
	}

	public void setNBolinhasIniciais(int nBolinhasIniciais) {
		this.nBolinhasIniciais = nBolinhasIniciais;
	}

	public int getNBolinhasGrandesIniciais() {
		return nBolinhasGrandesIniciais;
	}

	public void setNBolinhasGrandesIniciais(int nBolinhasGrandesIniciais) {
		this.nBolinhasGrandesIniciais = nBolinhasGrandesIniciais;
	}

	public boolean isExecutando() {
		// Only stored and returned here; inicializar sets it back to false.
		return executando;
	}

	public void setExecutando(boolean executando) {
		this.executando = executando;
	}

	public Tabuleiro getTabuleiro() {
		return tabuleiro;
	}

	public void setTabuleiro(Tabuleiro tabuleiro) {
		this.tabuleiro = tabuleiro;
	}
	
}
