/*
 * Contract for objects whose long identifier can be read and reassigned.
 */
package api;

public interface Entity {
	public void setId(long id);
	public long getId();
}
