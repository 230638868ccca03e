"""Stand-in for the tour API, which can't be had here. Takes the app's POSTed getTourlist JSON and
answers {"tourList": [...]} with the tours of the data file whose cityId and categoryType match.
Usage: python3 stubs/tour_server.py [data.json] (port 8089, as in strings.xml)."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "tours.json")


class TourHandler(BaseHTTPRequestHandler):
    def do_POST(self):
        payload = json.loads(self.rfile.read(int(self.headers["Content-Length"])))["payload"]
        with open(DATA) as f:
            tours = [t for t in json.load(f)
                     if t["cityId"] == payload["cityId"] and t["categoryType"] == payload["categoryType"]]
        body = json.dumps({"tourList": tours}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", 8089), TourHandler).serve_forever()
