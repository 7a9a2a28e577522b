public class vtSimpleWatch_main
{
  /**
   * Steps the clock forever since every step returns true; closeIO is reached only if a step
   * returns false.
   */
  public static void main(String[] args) throws Exception
  {

	vtSimpleWatch Systeme = new vtSimpleWatch ();

      Systeme.openIO();
      boolean alive = Systeme.vtSimpleWatch_initialize();
      while (alive)
      {
        alive = Systeme.vtSimpleWatch_step();
        // one pass every 100 ms, so Auto ticks every bound x 100 ms
        Thread.sleep(100);
      }

      Systeme.closeIO();
    }
  }
