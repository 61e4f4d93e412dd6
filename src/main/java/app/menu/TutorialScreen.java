package app.menu;

import a.a.d.a.v;

import b.b.a.f.r;
import b.b.a.f.s;
import b.b.a.f.z;
import b.b.a.h_2;
import b.b.a.i_2;

import app.dortavo.GameScreen;
import app.game.board.Cell2;
import app.game.model.GridBoard;
import app.game.model.GridCell;
import com.game.lights.model.HintMarker;
import app.game.model.LevelData;
import app.ui.EnableTouchRunnable;
import app.ui.FeedbackPanel;

import com.badlogic.gdx.graphics.Color;

public class TutorialScreen implements b.b.a.l, i_2
{
	public GameScreen game;

	public b.b.a.d.g camera;
	public b.b.a.d.a.f batch;

	public GridBoard board;
	public int nextStepIndex, tries;

	public LevelData[] steps;
	public LevelData currentStep;

	public TutorialState state;

	public FeedbackPanel message;
	public h_2 inputMultiplexer;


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
		steps[0].name = "Turn all the light\nbulbs off.";
		steps[0].cellWidth = 2.5f;
		steps[0].items.add(new GridCell(2, 2));
		steps[0].hint = "Easy, right?\nTry this.";
		steps[0].cellHeight = 1.5f;

		steps[1] = new LevelData(true);
		steps[1].items.add(new GridCell(1, 2));
		steps[1].items.add(new GridCell(3, 2));
		steps[1].hint = "Good!";
		// Step 1 has no name, so after step 0's hint it goes straight to interaction.
		steps[1].cellHeight = 1.0f;

		steps[2] = new LevelData(true);
		steps[2].name = "How about this one?";
		steps[2].cellWidth = 1.0f;
		steps[2].items.add(new GridCell(0, 0));
		steps[2].items.add(new GridCell(3, 2));
		steps[2].items.add(new GridCell(3, 4));
		steps[2].hint = "Well done!";
		steps[2].cellHeight = 1.0f;

		// The last step has hints off: there is no marker, any cell accepts a tap, and retry is
		// shown.
		steps[3] = new LevelData(false);
		steps[3].name = "Now without help.";
		steps[3].cellWidth = 1.5f;
		steps[3].items.add(new GridCell(3, 2));
		steps[3].items.add(new GridCell(2, 2));
		steps[3].hint = "Congratulations!\n\nAccess this tutorial\nanytime from settings.";
		steps[3].cellHeight = 3.5f;

		b.b.a.b.a.l graphics = (b.b.a.b.a.l) v.h;
		float ratio = (float)(graphics.d / (double) graphics.c);
		// The camera is always 200 units wide, and its height is 200 times the ratio. For example,
		// a ratio of 1.5 gives 200 × 300.
		camera = new b.b.a.d.g(200.0f, ratio * 200.0f);
		camera.a_5.a(camera.j / 2.0f, camera.k / 2.0f, 0.0f);
		camera.a();

		message = new FeedbackPanel(game, 200.0f, ratio * 200.0f, this, exitTask);

		// Board height with frame is rows * cellSize + 4 padding + 10 for the 5-unit offset on
		// both sides. Halving it centres the board on the midpoint below the message.
		board.setPosition(0.0f, message.layout.getY() / 2.0f - (board.rows * board.cellSize + 4 + 10) / 2.0f);
		// progress() calls into message and board, so it must stay after both are created.
		progress();

		inputMultiplexer = new h_2();

		inputMultiplexer.a(this);
		inputMultiplexer.a(message);
	}

	@Override
	public void a(float deltaTime)
	{
		b.b.a.d.d_2 gl = v.l;
		Color background = game.backgroundColor;

		((b.b.a.b.a.j) gl).a(background.J, background.K, background.L, 1.0f);
		// clear the color buffer
		((b.b.a.b.a.j) v.l).a(16384);

		if (state == TutorialState.USER_INTERACTION)
		{
			batch.a(camera.f);
			batch.a();

			GridBoard.State boardState = board.state;
			drawBoard:
			if (boardState != GridBoard.State.HIDDEN)
			{
				if (boardState == GridBoard.State.FADE_IN)
				{
					board.timer -= deltaTime;
					if (board.timer < 0.0f)
					{
						// The timer is clamped so the alpha below is computed from 0, not a
						// negative time.
						board.setState(GridBoard.State.WAITING_FOR_CLICK);
						board.timer = 0.0f;
					}
					float alpha = r.g.a(s.a(0.3f, 0.0f, 0.0f, 1.0f, board.timer));
					batch.a(1.0f, 1.0f, 1.0f, alpha);
					for (int column = 0; column < board.columns; column++)
					{
						for (int row = 0; row < board.rows; row++)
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
						// still reaches batch.b() below.
						break drawBoard;
					}
					float alpha = s.a(0.3f, 0.0f, 1.0f, 0.0f, board.timer);
					batch.a(1.0f, 1.0f, 1.0f, alpha);
					for (int column = 0; column < board.columns; column++)
					{
						for (int row = 0; row < board.rows; row++)
						{
							board.cells[column][row].setAlpha(alpha);
						}
					}
				}

				// board frame
				b.b.a.d.a.d_2 frame = board.frameDrawable.h;
				frame.a(batch, board.x + 5.0f, board.y + 5.0f, board.columns * board.cellSize + 4.0f, board.rows * board.cellSize + 4.0f);
				batch.a(frame.b_4, frame.r, 0, frame.s);

				for (int column = 0; column < board.columns; column++)
				{
					for (int row = 0; row < board.rows; row++)
					{
						Cell2 cell = board.cells[column][row];
						// state 0 animates the cell on, state 2 animates it off
						int cellState = cell.state.ordinal();
						if (cellState == 0)
						{
							cell.elapsed += deltaTime;
							// Elapsed is clamped so elapsed / duration never goes past 1, and the
							// cell settles as STABLE.
							if (cell.elapsed > cell.duration)
							{
								cell.elapsed = cell.duration;
								cell.state = Cell2.State.STABLE;
							}
							cell.glow.a(r.h.a(cell.glowStart, 1.0f, cell.elapsed / cell.duration));
							cell.glow.c(r.j.a(0.0f, 1.0f, cell.elapsed / cell.duration));
							cell.halo.a(r.h.a(cell.haloStart, 1.0f, cell.elapsed / cell.duration));
						}
						else if (cellState == 2)
						{
							cell.elapsed += deltaTime;
							if (cell.elapsed > cell.duration)
							{
								cell.elapsed = cell.duration;
								cell.state = Cell2.State.STABLE;
							}
							cell.glow.a(r.i.a(cell.glowStart, 0.0f, cell.elapsed / cell.duration));
							cell.glow.c(r.h.a(1.0f, 0.0f, cell.elapsed / cell.duration));
							cell.halo.a(r.f.a(cell.haloStart, Cell2.haloOff, cell.elapsed / cell.duration));
						}
						cell.base.a(batch);
						cell.glow.a(batch);
						cell.halo.a(batch);
					}
				}

				GridBoard.State currentState = board.state;
				if (currentState == GridBoard.State.WAITING_FOR_CLICK)
				{
					// pulsing marker on the hinted cell
					if (board.hintCell != null && board.level.unlocked)
					{
						HintMarker marker = board.hintMarker;
						// The phase grows by 4 per second, so the sine repeats about every 1.57 s.
						// The phase is never wrapped.
						marker.phase = deltaTime * 4.0f + marker.phase;
						marker.sprite.c((float) s.a(Math.sin(marker.phase), 0.0, 1.0) * 1.3f);
						marker.sprite.a((float) s.a(Math.sin(marker.phase), 0.0, 1.0));
						marker.sprite.a(batch);
					}
					// Solving is only checked while waiting for a click, so a solve made during
					// the cross is noticed once the cross ends.
					if (board.isSolved())
					{
						board.setState(GridBoard.State.FADE_OUT);
					}
				}
				else if (currentState == GridBoard.State.SHOWING_CROSS && board.level.unlocked)
				{
					board.timer -= deltaTime;
					if (board.timer < 0.0f)
					{
						board.setState(GridBoard.State.WAITING_FOR_CLICK);
					}
					batch.a(1.0f, 1.0f, 1.0f, s.c(s.a(0.7f, 0.0f, 0.0f, 3.1415927f, board.timer)));
					b.b.a.d.a.k cross = board.game.crossRegion;
					float left = board.x + 2.0f + 5.0f;
					GridCell crossCell = board.crossCell;
					float cellSize = board.cellSize;
					float top = board.y + 2.0f + 5.0f;
					float size = cellSize * 3.0f;
					// The cross is three cells wide and starts one cell left and below. For
					// example, with a cellSize of 40 it is a 120 square centred on crossCell.
					batch.a(cross, crossCell.x * cellSize + left - cellSize, crossCell.y * cellSize + top - cellSize, size, size);
				}
			}

			batch.b();
		}


		message.a(deltaTime);
		message.f();
	}

	@Override
	public void a()
	{
		v.j.a(inputMultiplexer);
	}

	@Override
	public void b()
	{
		message.dispose();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void f()
	{
	}

	public final void showNextStep()
	{
		if (nextStepIndex < steps.length)
		{
			// The post-increment leaves nextStepIndex pointing at the step after this one.
			currentStep = steps[nextStepIndex++];
			tries = 0;
			message.setCounter(tries, currentStep.items.b_4);
		}
		else
		{
			// A null currentStep tells progress that all steps are done.
			currentStep = null;
		}
	}

	public final void startUserInteraction()
	{
		state = TutorialState.USER_INTERACTION;
		message.counterLabel.addAction(v.b(0.4f));
		board.setLevel(currentStep);
		board.setState(GridBoard.State.FADE_IN);
		// Steps without hints get the retry button, and hinted steps hide it.
		if (!currentStep.unlocked)
		{
			message.retryButton.addAction(v.b(v.b(0.4f), v.a(new EnableTouchRunnable(message))));
		}
		else
		{
			message.hideRetry();
		}
	}

	public final void progress()
	{

		// Order of states: NOT_DEFINED or OUTRO go to the next step, INTRO goes to interaction,
		// and USER_INTERACTION goes to OUTRO if there is a hint. A step with a name is shown as
		// INTRO first. The name uses cellWidth and the hint uses cellHeight as the second
		// argument.
		switch (state)
		{
		case NOT_DEFINED:
			message.hideRetry();
			showNextStep();
			if (currentStep != null)
			{
				if (currentStep.name != null)
				{

					state = TutorialState.INTRO;
					message.showMessage(currentStep.name, currentStep.cellWidth);
				}
				else
				{

					startUserInteraction();
				}
			}
			else
			{

				state = TutorialState.FINISHING;
				// Reached after the last step, from any state that advances steps.
				game.gameServices.unlockAchievement("YOUR_ACHIEVEMENT_ID");
				game.a(game.menuScreen);
			}
			break;
		case USER_INTERACTION:
			if (currentStep.hint != null)
			{
				state = TutorialState.OUTRO;
				message.showMessage(currentStep.hint, currentStep.cellHeight);
			}
			else
			{


				showNextStep();
				if (currentStep != null)
				{
					if (currentStep.name != null)
					{
						state = TutorialState.INTRO;
						message.showMessage(currentStep.name, currentStep.cellWidth);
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
					game.a(game.menuScreen);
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
				if (currentStep.name != null)
				{
					state = TutorialState.INTRO;
					message.showMessage(currentStep.name, currentStep.cellWidth);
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
				game.a(game.menuScreen);
			}
			break;
		}
	}

	@Override
	public boolean a(int keycode)
	{
		return false;
	}

	@Override
	public boolean b(int keycode)
	{
		return false;
	}

	@Override
	public boolean a(char character)
	{
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button)
	{
		z touch = new z();
		touch.b(screenX, screenY, 0.0f);
		camera.a(touch);

		boolean click = false;
		if (board.state == GridBoard.State.WAITING_FOR_CLICK && board.contains(touch.a, touch.b_4))
		{
			// cell under the touch, relative to the inner corner of the board
			float localX = touch.a - (board.x + 2.0f + 5.0f);
			float localY = touch.b_4 - (board.y + 2.0f + 5.0f);
			int column = (int) (localX / board.cellSize);
			int row = (int) (localY / board.cellSize);

			// while hints are shown only the hinted cell accepts a tap
			if (!board.level.unlocked || (board.hintCell.x == column && board.hintCell.y == row))
			{
				// With hints on, the board moves to SHOWING_CROSS. Taps are only accepted in
				// WAITING_FOR_CLICK, so further taps are ignored until the cross timer runs out.
				if (board.level.unlocked)
				{
					board.crossCell = board.hintCell;
					board.setState(GridBoard.State.SHOWING_CROSS);
				}
				board.toggle(column, row);
				if (!board.game.settings.muted)
				{
					(s.a() ? board.game.clickSound : board.game.clickSoundAlt).f();
				}
				board.afterMove();
				click = true;
			}
		}
		if (click)
		{
			tries++;
			// nextStepIndex was already advanced past the shown step by showNextStep, so index - 1
			// is the current step and the counter total is its item count.
			message.setCounter(tries, steps[nextStepIndex - 1].items.b_4);
		}
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public void b(int width, int height)
	{
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean c(int amount)
	{
		return false;
	}

	private enum TutorialState
	{
		INTRO,
		USER_INTERACTION,
		OUTRO,
		FINISHING,
		NOT_DEFINED
	}
}
