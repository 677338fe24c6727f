/*
 * Gesture steps; the shown implementations treat drag arguments as offsets, not positions.
 */
package annotations;

public interface DragHandle {

	void begin(float eventX, float eventY);

	void end();

	void drag(float pointX, float pointY);

}
