/**
 * Provides empty open and close hooks that vtSimpleWatch's openIO and closeIO call.
 */
class vtSimpleWatch_io
{
	public vtSimpleWatch_io(){};
	public void vtSimpleWatch_OpenIO(){}
	public void vtSimpleWatch_CloseIO(){}

}
