/*
 * Turn steps ComeCome.executar runs: catch check, move, eat, pause, then win check.
 */
package italo.comecome.personagem;

public interface ComeComeIT {

	public abstract boolean monstrinhoPegou(ComeCome comecome);

	public abstract boolean ganhou(ComeCome come);
	
	public abstract void comer(ComeCome comecome);
	
	public abstract void mover(ComeCome comecome);
	
	public abstract void dormir(ComeCome comecome);
	
}
