/*
 * Checks the canvas's display settings on their own, painting the canvas into an image with
 * Ui.render. The canvas gets a LiaisonSignal whose displayTree runs whatever drawing the test set,
 * so shapes are drawn inside the canvas's paint as the tree's would be.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The canvas's display codes: grid, stroke, fonts and scale.
 */
public class GraphCanvasTest {
	/** What the tree draws while the canvas paints. */
	private Runnable drawing = () -> {};
	private final GraphCanvas canvas = new GraphCanvas(new LiaisonSignal() {
		public void displayTree() {
			drawing.run();
		}
	});
	private static final int GRID = new Color(200, 200, 230).getRGB();

	private BufferedImage render() {
		return Ui.render(canvas, 300, 200);
	}

	private BufferedImage render(Runnable draw) {
		drawing = draw;
		return render();
	}

	@Test
	public void gridCodesSetTheSpacingOrHideIt() {
		// Each row is a code, a column that must show the grid colour and one that must not; 99 is
		// expected to keep the spacing 80 set by the row before.
		int[][] codes = { { 81, 20, 10 }, { 82, 40, 20 }, { 83, 80, 40 }, { 99, 80, 40 } };
		for (int[] c : codes) {
			canvas.actionPerformedGrid(c[0]);
			assertEquals(GRID, render().getRGB(c[1], 5));
			assertFalse(GRID == render().getRGB(c[2], 5));
		}
		// 84 hides the grid, so even x 80 is plain.
		canvas.actionPerformedGrid(84);
		assertFalse(GRID == render().getRGB(80, 5));
	}

	@Test
	public void strokeCodesSetTheLineWidthAndOthersKeepIt() {
		int[] codes = { 105, 999, 103 };
		boolean[] thick = { true, true, false };
		for (int i = 0; i < codes.length; i++) {
			canvas.actionPerformedStrokeWidth(codes[i]);
			BufferedImage img = render(
					() -> canvas.drawRectangle(10, 10, 50, 50, GraphCanvas.Black, GraphCanvas.rectangle));
			// (30, 11) is one row inside the top edge at y 10, so it is dark only with a line
			// wider than one pixel; 999 keeps the width that 105 set.
			assertEquals(thick[i], Ui.dark(img, 30, 11));
		}
	}

	@Test
	public void fontCodeSixIsTheBoxFontAndSixtySevenThePortFont() {
		int boxHeight = canvas.getSizeFontH(6);
		canvas.selectTypeFont(67);
		canvas.fontModify(new Font("Dialog", Font.PLAIN, 30), 20, 35);
		assertEquals(30, canvas.sizeFont());
		assertEquals(35, canvas.getSizeFontH(67));
		// Changing the font of code 67 leaves code 6's height, and its size 12, as they were.
		assertEquals(boxHeight, canvas.getSizeFontH(6));
		canvas.selectTypeFont(6);
		assertEquals(12, canvas.sizeFont());

		BufferedImage img = render(() -> {
			canvas.drawString("W", 10, 50, GraphCanvas.Black, 6);
			canvas.drawString("W", 100, 50, GraphCanvas.Black, 1);
		});
		assertTrue(Ui.darkPixels(img, 100, 0, 150, 60) > 2 * Ui.darkPixels(img, 10, 0, 60, 60));
	}

	@Test
	public void drawingIsScaled() {
		canvas.setScale(1.5);
		BufferedImage img = render(
				() -> canvas.drawRectangle(20, 20, 40, 40, GraphCanvas.Black, GraphCanvas.rectangle));
		// At scale 1.5 the rectangle at (20, 20), 40 wide and high, spans 30 to 90, so (60, 30) is
		// on its top edge and (90, 60) on its right edge; (40, 20) is on the unscaled edge.
		assertTrue(Ui.dark(img, 60, 30) && Ui.dark(img, 90, 60));
		assertFalse(Ui.dark(img, 40, 20));
	}

	@Test
	public void grayFillIsTranslucentBlueInThePaintedTree() {
		canvas.setBackground(Color.white);
		BufferedImage img = render(() -> canvas.fillRectangle(10, 10, 50, 50, GraphCanvas.Gray));
		Color c = new Color(img.getRGB(30, 30));
		assertTrue(c.getBlue() == 255 && Math.abs(c.getRed() - 179) <= 1);
	}
}
