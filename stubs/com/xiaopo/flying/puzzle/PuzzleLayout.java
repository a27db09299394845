package com.xiaopo.flying.puzzle;

/**
 * Stand-in for the puzzle library's layout type: the pieces that SquarePuzzleView draws.
 */
public interface PuzzleLayout {

    int getPieceCount();

    /**
     * The outline of a piece as x, y pairs in the unit square (0..1), in drawing order.
     */
    float[] getPiece(int index);
}
