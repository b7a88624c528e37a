// Host page of the game runtime: the game draws in the web view, so this page adds nothing.
