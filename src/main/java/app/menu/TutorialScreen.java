/*
 * Runs a four-step guided tutorial for the bulb-toggling grid puzzle, with the steps fixed in the
 * constructor. The state field and progress() move each step from an optional intro message,
 * through user interaction on the GridBoard, to an optional outro, and after the last step the
 * screen unlocks an achievement and switches to the menu screen. render() advances the board's
 * fade timers, each cell's fade, the pulsing hint marker and the cross shown after a hinted tap,
 * then draws the feedback panel. Touches reach this screen first and then the panel through an
 * input multiplexer; touchDown maps a tap to a cell, toggles it and updates the try counter.
 */
package app.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

import app.dortavo.GameScreen;
import app.game.board.Cell2;
import app.game.model.GridBoard;
import app.game.model.GridCell;
import app.game.model.PageIndicator;
import app.game.model.LevelData;
import app.ui.EnableTouchRunnable;
import app.ui.FeedbackPanel;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TutorialScreen implements Screen, InputProcessor
{
	public GameScreen game;

	public OrthographicCamera camera;
	public SpriteBatch batch;

	public GridBoard board;
	/**
	 * nextStepIndex is the index showNextStep loads next, so once a step is loaded the current
	 * step is steps[nextStepIndex - 1]; tries counts accepted taps in that step and is reset for
	 * each step.
	 */
	public int nextStepIndex, tries;

	public LevelData[] steps;
	public LevelData currentStep;

	/**
	 * Drives progress(), and render() draws the board only while it is USER_INTERACTION.
	 */
	public TutorialState state;

	public FeedbackPanel message;
	public InputMultiplexer inputMultiplexer;


	/**
	 * The order of steps matters: the message panel must exist before the board origin is set from
	 * its layout, and progress() runs from NOT_DEFINED, so step 0 opens with its intro message.
	 * show() installs the multiplexer built at the end.
	 */
	public TutorialScreen(GameScreen game)
	{
		this.tries = 0;
		this.nextStepIndex = 0;
		this.state = TutorialState.NOT_DEFINED;
		this.game = game;

		ExitTask exitTask = new ExitTask(this);
		FadeOutTask fadeOut = new FadeOutTask(this);

		this.board = new GridBoard(5, 200.0f, game, fadeOut, exitTask);

		this.batch = game.batch;

		steps = new LevelData[4];

		steps[0] = new LevelData(true);
		steps[0].intro = "Turn all the light\nbulbs off.";
		steps[0].introDuration = 2.5f;
		steps[0].items.add(new GridCell(2, 2));
		steps[0].outro = "Easy, right?\nTry this.";
		steps[0].outroDuration = 1.5f;

		steps[1] = new LevelData(true);
		steps[1].items.add(new GridCell(1, 2));
		steps[1].items.add(new GridCell(3, 2));
		steps[1].outro = "Good!";
		// Step 1 has no intro, so after step 0's outro it goes straight to interaction.
		steps[1].outroDuration = 1.0f;

		steps[2] = new LevelData(true);
		steps[2].intro = "How about this one?";
		steps[2].introDuration = 1.0f;
		steps[2].items.add(new GridCell(0, 0));
		steps[2].items.add(new GridCell(3, 2));
		steps[2].items.add(new GridCell(3, 4));
		steps[2].outro = "Well done!";
		steps[2].outroDuration = 1.0f;

		// Only the last step is built with false, matching its "without help" intro text.
		steps[3] = new LevelData(false);
		steps[3].intro = "Now without help.";
		steps[3].introDuration = 1.5f;
		steps[3].items.add(new GridCell(3, 2));
		steps[3].items.add(new GridCell(2, 2));
		steps[3].outro = "Congratulations!\n\nAccess this tutorial\nanytime from settings.";
		steps[3].outroDuration = 3.5f;

		Graphics graphics = Gdx.graphics;
		// Height over width, so the camera is always 200 units wide; for example a 1080 x 1920
		// screen gives a ratio of about 1.78 and a viewport of 200 x 355.6. Centring the camera
		// puts world (0,0) at the bottom-left corner.
		float ratio = (float)(graphics.getHeight() / (double) graphics.getWidth());
		camera = new OrthographicCamera(200.0f, ratio * 200.0f);
		camera.position.set(camera.viewportWidth / 2.0f, camera.viewportHeight / 2.0f, 0.0f);
		camera.update();

		message = new FeedbackPanel(game, 200.0f, ratio * 200.0f, this, exitTask);

		// Centres the board vertically below the message layout. The extra 14 units are the
		// frame's 4 units of padding plus the 10 units of offset. For example, a layout Y of 300
		// and a grid 180 units tall give 150 - 97 = 53.
		board.setOrigin(0.0f, message.layout.getY() / 2.0f - (board.height * board.cellSize + 4 + 10) / 2.0f);
		progress();

		inputMultiplexer = new InputMultiplexer();

		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(message);
	}

	@Override
	public void render(float deltaTime)
	{
		Color background = game.backgroundColor;

		Gdx.gl.glClearColor(background.r, background.g, background.b, 1.0f);
		// clear the color buffer
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The message panel below is drawn in every state, but the board is drawn only during
		// interaction.
		if (state == TutorialState.USER_INTERACTION)
		{
			batch.setProjectionMatrix(camera.combined);
			batch.begin();

			GridBoard.State boardState = board.state;
			drawBoard:
			if (boardState != GridBoard.State.HIDDEN)
			{
				if (boardState == GridBoard.State.FADE_IN)
				{
					board.timer -= deltaTime;
					if (board.timer < 0.0f)
					{
						board.setState(GridBoard.State.WAITING_FOR_CLICK);
						board.timer = 0.0f;
					}
					// map turns a timer of 0.3 into 0 and a timer of 0 into 1, so alpha rises as
					// the timer counts down. A timer of 0.15 maps to 0.5, and pow2In makes that
					// 0.25.
					float alpha = Interpolation.pow2In.apply(MathUtils.map(0.3f, 0.0f, 0.0f, 1.0f, board.timer));
					batch.setColor(1.0f, 1.0f, 1.0f, alpha);
					for (int column = 0; column < board.size; column++)
					{
						for (int row = 0; row < board.height; row++)
						{
							board.cells[column][row].setAlpha(alpha);
						}
					}
				}
				else if (boardState == GridBoard.State.FADE_OUT)
				{
					board.timer -= deltaTime;
					if (board.timer < 0.0f)
					{
						board.timer = 0.0f;
						board.setState(GridBoard.State.HIDDEN);
						// Leaving the labelled block skips the frame and cells for this frame but
						// still reaches batch.end() below.
						break drawBoard;
					}
					// This fade is linear the other way: a timer of 0.3 gives alpha 1, and a timer
					// of 0.15 gives 0.5.
					float alpha = MathUtils.map(0.3f, 0.0f, 1.0f, 0.0f, board.timer);
					batch.setColor(1.0f, 1.0f, 1.0f, alpha);
					for (int column = 0; column < board.size; column++)
					{
						for (int row = 0; row < board.height; row++)
						{
							board.cells[column][row].setAlpha(alpha);
						}
					}
				}

				// board frame
				NinePatch frame = board.frame.getPatch();
				// The frame sits 5 units in from the origin and adds 2 units of padding on each
				// side, so the cells start 7 units in. touchDown and the cross use the same
				// offset.
				frame.draw(batch, board.originX + 5.0f, board.originY + 5.0f, board.size * board.cellSize + 4.0f, board.height * board.cellSize + 4.0f);

				for (int column = 0; column < board.size; column++)
				{
					for (int row = 0; row < board.height; row++)
					{
						Cell2 cell = board.cells[column][row];
						Cell2.State cellState = cell.state;
						if (cellState == Cell2.State.FADE_IN)
						{
							cell.elapsed += deltaTime;
							// Clamping elapsed to duration makes the final fraction exactly 1
							// before the cell becomes STABLE; sprites are drawn in every state.
							if (cell.elapsed > cell.duration)
							{
								cell.elapsed = cell.duration;
								cell.state = Cell2.State.STABLE;
							}
							cell.bulbSprite.setAlpha(Interpolation.slowFast.apply(cell.startBulbAlpha, 1.0f, cell.elapsed / cell.duration));
							cell.bulbSprite.setScale(Interpolation.fastSlow.apply(0.0f, 1.0f, cell.elapsed / cell.duration));
							cell.wireSprite.setAlpha(Interpolation.slowFast.apply(cell.startWireAlpha, 1.0f, cell.elapsed / cell.duration));
						}
						else if (cellState == Cell2.State.FADE_OUT)
						{
							cell.elapsed += deltaTime;
							if (cell.elapsed > cell.duration)
							{
								cell.elapsed = cell.duration;
								cell.state = Cell2.State.STABLE;
							}
							cell.bulbSprite.setAlpha(Interpolation.pow2Out.apply(cell.startBulbAlpha, 0.0f, cell.elapsed / cell.duration));
							cell.bulbSprite.setScale(Interpolation.slowFast.apply(1.0f, 0.0f, cell.elapsed / cell.duration));
							// The wire fades to Cell2.wireOffAlpha, not to zero, so an unlit wire
							// stays faintly visible.
							cell.wireSprite.setAlpha(Interpolation.pow2.apply(cell.startWireAlpha, Cell2.wireOffAlpha, cell.elapsed / cell.duration));
						}
						cell.bgSprite.draw(batch);
						cell.bulbSprite.draw(batch);
						cell.wireSprite.draw(batch);
					}
				}

				// Read again because the fade-in above may have set WAITING_FOR_CLICK during this
				// frame.
				GridBoard.State currentState = board.state;
				if (currentState == GridBoard.State.WAITING_FOR_CLICK)
				{
					// pulsing marker on the hinted cell
					if (board.current != null && board.level.hinted)
					{
						PageIndicator marker = board.indicator;
						// The angle grows by 4 per second, so the sine repeats about every 1.57 s.
						// The angle is never wrapped.
						marker.angle = deltaTime * 4.0f + marker.angle;
						// Clamping the sine to [0,1] hides the marker for half of each cycle; at
						// its peak the scale reaches 1.3.
						marker.sprite.setScale((float) MathUtils.clamp(Math.sin(marker.angle), 0.0, 1.0) * 1.3f);
						marker.sprite.setAlpha((float) MathUtils.clamp(Math.sin(marker.angle), 0.0, 1.0));
						marker.sprite.draw(batch);
					}
					// A solved board starts FADE_OUT; once its timer runs out the board becomes
					// HIDDEN.
					if (board.isSolved())
					{
						board.setState(GridBoard.State.FADE_OUT);
					}
				}
				else if (currentState == GridBoard.State.SHOWING_CROSS && board.level.hinted)
				{
					board.timer -= deltaTime;
					if (board.timer < 0.0f)
					{
						board.setState(GridBoard.State.WAITING_FOR_CLICK);
					}
					// The timer counting from 0.7 to 0 maps to an angle from 0 to PI, so the cross
					// fades in and out and is fully opaque when the timer is 0.35.
					batch.setColor(1.0f, 1.0f, 1.0f, MathUtils.sin(MathUtils.map(0.7f, 0.0f, 0.0f, MathUtils.PI, board.timer)));
					TextureRegion cross = board.game.tutorialCrossRegion;
					float left = board.originX + 2.0f + 5.0f;
					GridCell crossCell = board.selected;
					float cellSize = board.cellSize;
					float bottom = board.originY + 2.0f + 5.0f;
					float size = cellSize * 3.0f;
					// The cross is three cells wide and centred on the tapped cell. For example,
					// with cellSize 36 and x = 2 it starts at left + 36, one cell before the cell
					// itself.
					batch.draw(cross, crossCell.x * cellSize + left - cellSize, crossCell.y * cellSize + bottom - cellSize, size, size);
				}
			}

			batch.end();
		}


		message.act(deltaTime);
		message.draw();
	}

	@Override
	public void show()
	{
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void hide()
	{
		// Releases the panel's resources when the screen is left, which happens at the end of the
		// tutorial.
		message.dispose();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * Post-increments nextStepIndex and resets the counter to 0 of the step's item count. Past the
	 * last step it sets currentStep to null, which progress() treats as the end.
	 */
	public final void showNextStep()
	{
		if (nextStepIndex < steps.length)
		{
			currentStep = steps[nextStepIndex++];
			tries = 0;
			message.setCounter(tries, currentStep.items.size);
		}
		else
		{
			currentStep = null;
		}
	}

	/**
	 * Needs a loaded currentStep. Hinted steps hide the retry button, while unhinted steps fade it
	 * in and enable touch only after the 0.4 s fade.
	 */
	public final void startUserInteraction()
	{
		state = TutorialState.USER_INTERACTION;
		message.counterLabel.addAction(Actions.fadeIn(0.4f));
		board.loadLevel(currentStep);
		board.setState(GridBoard.State.FADE_IN);
		if (!currentStep.hinted)
		{
			message.retryButton.addAction(Actions.sequence(Actions.fadeIn(0.4f), Actions.run(new EnableTouchRunnable(message))));
		}
		else
		{
			message.hideRetry();
		}
	}

	public final void progress()
	{

		// Order of states: NOT_DEFINED or OUTRO go to the next step, INTRO goes to interaction,
		// and USER_INTERACTION goes to OUTRO if there is an outro. A step with an intro is shown as
		// INTRO first. The intro is shown for introDuration and the outro for outroDuration.
		switch (state)
		{
		case NOT_DEFINED:
			message.hideRetry();
			showNextStep();
			if (currentStep != null)
			{
				if (currentStep.intro != null)
				{

					state = TutorialState.INTRO;
					message.showMessage(currentStep.intro, currentStep.introDuration);
				}
				else
				{

					startUserInteraction();
				}
			}
			else
			{

				state = TutorialState.FINISHING;
				game.gameServices.unlockAchievement("YOUR_ACHIEVEMENT_ID");
				game.setScreen(game.menuScreen);
			}
			break;
		case USER_INTERACTION:
			if (currentStep.outro != null)
			{
				state = TutorialState.OUTRO;
				message.showMessage(currentStep.outro, currentStep.outroDuration);
			}
			else
			{


				showNextStep();
				if (currentStep != null)
				{
					if (currentStep.intro != null)
					{
						state = TutorialState.INTRO;
						message.showMessage(currentStep.intro, currentStep.introDuration);
					}
					else
					{
						startUserInteraction();
					}
				}
				else
				{
					state = TutorialState.FINISHING;
					game.gameServices.unlockAchievement("YOUR_ACHIEVEMENT_ID");
					game.setScreen(game.menuScreen);
				}
			}
			break;
		case INTRO:
			startUserInteraction();
			break;
		case OUTRO:
		default:
			message.hideRetry();
			showNextStep();
			if (currentStep != null)
			{
				if (currentStep.intro != null)
				{
					state = TutorialState.INTRO;
					message.showMessage(currentStep.intro, currentStep.introDuration);
				}
				else
				{
					startUserInteraction();
				}
			}
			else
			{
				state = TutorialState.FINISHING;
				game.gameServices.unlockAchievement("YOUR_ACHIEVEMENT_ID");
				game.setScreen(game.menuScreen);
			}
			break;
		}
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		Vector3 touch = new Vector3();
		touch.set(screenX, screenY, 0.0f);
		camera.unproject(touch);

		boolean click = false;
		// Taps count only while the board waits for a click and only inside it.
		if (board.state == GridBoard.State.WAITING_FOR_CLICK && board.isInside(touch.x, touch.y))
		{
			// cell under the touch, relative to the inner corner of the board
			float localX = touch.x - (board.originX + 2.0f + 5.0f);
			float localY = touch.y - (board.originY + 2.0f + 5.0f);
			// The int cast truncates; for example, localX 75 with cellSize 36 gives column 2.
			int column = (int) (localX / board.cellSize);
			int row = (int) (localY / board.cellSize);

			// while hints are shown only the hinted cell accepts a tap
			if (!board.level.hinted || (board.current != null && board.current.x == column && board.current.y == row))
			{
				if (board.level.hinted)
				{
					// selected is captured before nextItem() moves current, so the cross is drawn
					// over the cell that was tapped.
					board.selected = board.current;
					board.setState(GridBoard.State.SHOWING_CROSS);
				}
				board.toggleNeighbors(column, row);
				if (!board.game.progress.muted)
				{
					(MathUtils.randomBoolean() ? board.game.click1Sound : board.game.click2Sound).play();
				}
				board.nextItem();
				click = true;
			}
		}
		if (click)
		{
			tries++;
			// steps[nextStepIndex - 1] is the current step because showNextStep post-increments
			// the index.
			message.setCounter(tries, steps[nextStepIndex - 1].items.size);
		}
		// Returning false lets every touch also reach the message panel, the next processor in the
		// multiplexer.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

	/**
	 * NOT_DEFINED is the starting state, and FINISHING is set once the last step is done.
	 */
	private enum TutorialState
	{
		INTRO,
		USER_INTERACTION,
		OUTRO,
		FINISHING,
		NOT_DEFINED
	}
}
